// Stand-in: Compose's border modifiers (androidx.compose.foundation.BorderKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.compose.foundation;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class h_2 {
    private h_2() {
    }

    public static androidx.compose.ui.Modifier a(Object p0, Object p1, Object p2) {
        return androidx.compose.foundation.BorderKt.a((i1.l_2) p0, (java.lang.Object) p1, (java.lang.Object) p2);
    }

    public static androidx.compose.ui.Modifier c(Object p0, float p1, long p2, Object p3) {
        return androidx.compose.foundation.BorderKt.c((i1.l_2) p0, p1, p2, (java.lang.Object) p3);
    }

    public static androidx.compose.ui.Modifier d(Object p0, float p1, long p2, Object p3, int p4, Object p5) {
        return androidx.compose.foundation.BorderKt.d((i1.l_2) p0, p1, p2, (java.lang.Object) p3, p4, (java.lang.Object) p5);
    }

    /** A modifier member (a flag, a value, then the mask of left-out values and a marker) that changes nothing drawn here. */
    public static androidx.compose.ui.Modifier b(Object modifier, boolean flag, Object value, int mask, Object marker) {
        return (androidx.compose.ui.Modifier) modifier;
    }
}
