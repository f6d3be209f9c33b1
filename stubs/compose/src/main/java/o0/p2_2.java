// Stand-in: Material3's Scaffold (androidx.compose.material3.ScaffoldKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too). The content is
// taken as any value (the compiled Java may keep the composable lambda, a Function3 as well, in a Function2 variable).
package o0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class p2_2 {
    private p2_2() {
    }

    public static void a(Object p0, kotlin.jvm.functions.Function2 p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function2 p3, kotlin.jvm.functions.Function2 p4, int p5, long p6, long p7, Object p8, Object p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ScaffoldImplKt.Scaffold((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5, p6, p7, (androidx.compose.foundation.layout.WindowInsets) p8, (kotlin.jvm.functions.Function3) p9, p10, p11, p12);
    }
}
