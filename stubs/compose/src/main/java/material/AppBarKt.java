// Stand-in: Material3's top app bars (androidx.compose.material3.AppBarKt) under a made-up package that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package material;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppBarKt {
    private AppBarKt() {
    }

    // The modifier, insets, colors and scroll behavior arrive as Object and are cast, so a wrong
    // type throws ClassCastException at run time, where Material3's typed TopAppBar fails to
    // compile; a and e mirror CenterAlignedTopAppBar and TopAppBar.
    public static void TopAppBar(kotlin.jvm.functions.Function2 p0, Object p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function3 p3, float p4, Object p5, Object p6, Object p7, androidx.compose.runtime.Composer p8, int p9, int p10) {
        androidx.compose.material3.ScaffoldImplKt.TopAppBar(p0, (androidx.compose.ui.Modifier) p1, p2, p3, p4, (androidx.compose.foundation.layout.WindowInsets) p5, (androidx.compose.material3.TopAppBarColors) p6, (androidx.compose.material3.TopAppBarScrollBehavior) p7, p8, p9, p10);
    }

    public static void CenterAlignedTopAppBar(kotlin.jvm.functions.Function2 p0, Object p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function3 p3, float p4, Object p5, Object p6, Object p7, androidx.compose.runtime.Composer p8, int p9, int p10) {
        androidx.compose.material3.ScaffoldImplKt.CenterAlignedTopAppBar(p0, (androidx.compose.ui.Modifier) p1, p2, p3, p4, (androidx.compose.foundation.layout.WindowInsets) p5, (androidx.compose.material3.TopAppBarColors) p6, (androidx.compose.material3.TopAppBarScrollBehavior) p7, p8, p9, p10);
    }

    public static void a(kotlin.jvm.functions.Function2 p0, Object p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function3 p3, float p4, Object p5, Object p6, Object p7, androidx.compose.runtime.Composer p8, int p9, int p10) {
        androidx.compose.material3.ScaffoldImplKt.CenterAlignedTopAppBar(p0, (androidx.compose.ui.Modifier) p1, p2, p3, p4, (androidx.compose.foundation.layout.WindowInsets) p5, (androidx.compose.material3.TopAppBarColors) p6, (androidx.compose.material3.TopAppBarScrollBehavior) p7, p8, p9, p10);
    }

    public static void e(kotlin.jvm.functions.Function2 p0, Object p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function3 p3, float p4, Object p5, Object p6, Object p7, androidx.compose.runtime.Composer p8, int p9, int p10) {
        androidx.compose.material3.ScaffoldImplKt.TopAppBar(p0, (androidx.compose.ui.Modifier) p1, p2, p3, p4, (androidx.compose.foundation.layout.WindowInsets) p5, (androidx.compose.material3.TopAppBarColors) p6, (androidx.compose.material3.TopAppBarScrollBehavior) p7, p8, p9, p10);
    }
}
