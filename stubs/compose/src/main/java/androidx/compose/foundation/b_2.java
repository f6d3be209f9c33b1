// Stand-in: Compose's background modifiers (androidx.compose.foundation.BackgroundKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.compose.foundation;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {
    }

    public static androidx.compose.ui.Modifier a(Object p0, Object p1, Object p2, float p3) {
        return androidx.compose.foundation.BackgroundKt.a((i1.l_2) p0, (java.lang.Object) p1, (java.lang.Object) p2, p3);
    }

    public static androidx.compose.ui.Modifier b(Object p0, Object p1, Object p2, float p3, int p4, Object p5) {
        return androidx.compose.foundation.BackgroundKt.b((i1.l_2) p0, (java.lang.Object) p1, (java.lang.Object) p2, p3, p4, (java.lang.Object) p5);
    }

    public static androidx.compose.ui.Modifier c(Object p0, long p1, Object p2) {
        return androidx.compose.foundation.BackgroundKt.c((i1.l_2) p0, p1, (java.lang.Object) p2);
    }

    public static androidx.compose.ui.Modifier d(Object p0, long p1, Object p2, int p3, Object p4) {
        return androidx.compose.foundation.BackgroundKt.d((i1.l_2) p0, p1, (java.lang.Object) p2, p3, (java.lang.Object) p4);
    }
}
