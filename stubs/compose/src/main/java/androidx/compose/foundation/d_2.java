// Stand-in: Compose's clickable modifiers (androidx.compose.foundation.ClickableKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.compose.foundation;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 {
    private d_2() {
    }

    public static androidx.compose.ui.Modifier d(Object p0, Object p1, Object p2, boolean p3, java.lang.String p4, Object p5, kotlin.jvm.functions.Function0 p6, int p7, Object p8) {
        return androidx.compose.foundation.ClickableKt.d((i1.l_2) p0, (java.lang.Object) p1, (java.lang.Object) p2, p3, p4, (java.lang.Object) p5, p6, p7, (java.lang.Object) p8);
    }

    public static androidx.compose.ui.Modifier f(Object p0, boolean p1, java.lang.String p2, Object p3, kotlin.jvm.functions.Function0 p4, int p5, Object p6) {
        return androidx.compose.foundation.ClickableKt.f((i1.l_2) p0, p1, p2, (java.lang.Object) p3, p4, p5, (java.lang.Object) p6);
    }
}
