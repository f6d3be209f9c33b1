// Stand-in: lottie-compose's LottieAnimation (com.airbnb.lottie.compose.LottieAnimationKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package t8;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    private e_2() {
    }

    public static void a(Object p0, Object p1, boolean p2, boolean p3, Object p4, float p5, int p6, boolean p7, boolean p8, boolean p9, boolean p10, Object p11, boolean p12, boolean p13, Object p14, Object p15, Object p16, boolean p17, boolean p18, Object p19, boolean p20, Object p21, androidx.compose.runtime.Composer p22, int p23, int p24, int p25, int p26) {
        com.airbnb.lottie.compose.LottieImplKt.LottieAnimation((com.airbnb.lottie.LottieComposition) p0, (androidx.compose.ui.Modifier) p1, p2, p3, (com.airbnb.lottie.compose.LottieClipSpec) p4, p5, p6, p7, p8, p9, p10, (java.lang.Object) p11, p12, p13, (java.lang.Object) p14, (androidx.compose.ui.Alignment) p15, (androidx.compose.ui.layout.ContentScale) p16, p17, p18, (java.util.Map) p19, p20, (java.lang.Object) p21, p22, p23, p24, p25, p26);
    }

    public static void b(Object p0, kotlin.jvm.functions.Function0 p1, Object p2, boolean p3, boolean p4, boolean p5, boolean p6, Object p7, boolean p8, Object p9, Object p10, Object p11, boolean p12, boolean p13, Object p14, Object p15, boolean p16, androidx.compose.runtime.Composer p17, int p18, int p19, int p20) {
        com.airbnb.lottie.compose.LottieImplKt.LottieAnimation((com.airbnb.lottie.LottieComposition) p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, p6, (java.lang.Object) p7, p8, (java.lang.Object) p9, (androidx.compose.ui.Alignment) p10, (androidx.compose.ui.layout.ContentScale) p11, p12, p13, (java.util.Map) p14, (java.lang.Object) p15, p16, p17, p18, p19, p20);
    }
}
