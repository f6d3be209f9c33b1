// Stand-in: lottie-compose's LottieAnimation (com.airbnb.lottie.compose.LottieAnimationKt) under a made-up package that
// the app's compiled Java uses; it hands on to the real one.
package animation;

public final class LottieAnimationKt {
    private LottieAnimationKt() {
    }

    public static void LottieAnimation(Object p0, Object p1, boolean p2, boolean p3, Object p4, float p5, int p6, boolean p7, boolean p8, boolean p9, boolean p10, Object p11, boolean p12, boolean p13, Object p14, Object p15, Object p16, boolean p17, boolean p18, Object p19, boolean p20, Object p21, androidx.compose.runtime.Composer p22, int p23, int p24, int p25, int p26) {
        t8.e_2.a(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26);
    }
}
