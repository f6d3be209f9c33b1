// Stand-in: Compose's clip (androidx.compose.ui.draw.ClipKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.compose.ui.draw;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ClipKt {
    private ClipKt() {
    }

    public static androidx.compose.ui.Modifier clip(Object p0, Object p1) {
        return androidx.compose.ui.draw.DrawImplKt.clip((i1.l_2) p0, (androidx.compose.ui.graphics.Shape) p1);
    }

    public static androidx.compose.ui.Modifier a(Object p0, Object p1) {
        return androidx.compose.ui.draw.DrawImplKt.clip((i1.l_2) p0, (androidx.compose.ui.graphics.Shape) p1);
    }
}
