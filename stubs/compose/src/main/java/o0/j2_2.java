// Stand-in: Material3's progress indicators (androidx.compose.material3.ProgressIndicatorKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package o0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class j2_2 {
    private j2_2() {
    }

    public static void a(Object p0, long p1, float p2, long p3, int p4, androidx.compose.runtime.Composer p5, int p6, int p7) {
        androidx.compose.material3.ScaffoldImplKt.CircularProgressIndicator((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5, p6, p7);
    }

    public static void b(kotlin.jvm.functions.Function0 p0, Object p1, long p2, float p3, long p4, int p5, androidx.compose.runtime.Composer p6, int p7, int p8) {
        androidx.compose.material3.ScaffoldImplKt.CircularProgressIndicator(p0, (androidx.compose.ui.Modifier) p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
