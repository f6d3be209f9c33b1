// Stand-in: navigation-compose's composable (androidx.navigation.compose.NavGraphBuilderKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.navigation.compose;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class r_2 {
    private r_2() {
    }

    public static void a(Object p0, Object p1, Object p2, Object p3, kotlin.jvm.functions.Function1 p4, kotlin.jvm.functions.Function1 p5, kotlin.jvm.functions.Function1 p6, kotlin.jvm.functions.Function1 p7, Object p8, kotlin.jvm.functions.Function4 p9) {
        androidx.navigation.compose.NavGraphBuilderKt.a((androidx.navigation.NavGraphBuilder) p0, (kotlin.reflect.KClass) p1, (java.util.Map) p2, (java.util.List) p3, p4, p5, p6, p7, (java.lang.Object) p8, p9);
    }
}
