// Stand-in: Compose's composed modifiers (androidx.compose.ui.ComposedModifierKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package i1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class k_2 {
    private k_2() {
    }

    public static androidx.compose.ui.Modifier c(Object p0, Object p1, kotlin.jvm.functions.Function3 p2) {
        return androidx.compose.ui.ComposedModifierKt.c((i1.l_2) p0, (java.lang.Object) p1, p2);
    }

    /** composed$default under this letter too (the mask and marker as d takes them). */
    public static androidx.compose.ui.Modifier c(Object p0, Object p1, kotlin.jvm.functions.Function3 p2, int p3, Object p4) {
        return d(p0, p1, p2, p3, p4);
    }

    public static androidx.compose.ui.Modifier d(Object p0, Object p1, kotlin.jvm.functions.Function3 p2, int p3, Object p4) {
        return androidx.compose.ui.ComposedModifierKt.d((i1.l_2) p0, (java.lang.Object) p1, p2, p3, (java.lang.Object) p4);
    }

    public static androidx.compose.ui.Modifier e(androidx.compose.runtime.Composer p0, Object p1) {
        return androidx.compose.ui.ComposedModifierKt.e(p0, (i1.l_2) p1);
    }
}
