// Stand-in: Compose's clip (androidx.compose.ui.draw.ClipKt) under the shortened name that the app's compiled Java uses;
// a hands on to the real one.
package m1;

public final class g_2 {
    private g_2() {
    }

    public static androidx.compose.ui.Modifier a(i1.l_2 modifier, Object shape) {
        return androidx.compose.ui.draw.DrawImplKt.clip(modifier, (androidx.compose.ui.graphics.Shape) shape);
    }
}
