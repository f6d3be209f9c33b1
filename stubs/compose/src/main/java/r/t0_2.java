// Stand-in: Compose's scroll state and modifiers (androidx.compose.foundation.ScrollKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package r;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class t0_2 {
    private t0_2() {
    }

    public static androidx.compose.foundation.ScrollState a(int p0, androidx.compose.runtime.Composer p1, int p2, int p3) {
        return androidx.compose.foundation.ScrollKt.a(p0, p1, p2, p3);
    }

    public static androidx.compose.ui.Modifier e(Object p0, Object p1, boolean p2, Object p3, boolean p4, int p5, Object p6) {
        return androidx.compose.foundation.ScrollKt.e((i1.l_2) p0, (java.lang.Object) p1, p2, (java.lang.Object) p3, p4, p5, (java.lang.Object) p6);
    }

    public static androidx.compose.ui.Modifier f(Object p0, Object p1, boolean p2, Object p3, boolean p4) {
        return androidx.compose.foundation.ScrollKt.f((i1.l_2) p0, (java.lang.Object) p1, p2, (java.lang.Object) p3, p4);
    }
}
