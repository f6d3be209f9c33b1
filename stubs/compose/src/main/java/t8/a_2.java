// Stand-in: lottie-compose's animateLottieCompositionAsState (com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package t8;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 {
    private a_2() {
    }

    public static com.airbnb.lottie.compose.LottieAnimationState c(Object p0, boolean p1, boolean p2, boolean p3, Object p4, float p5, int p6, Object p7, boolean p8, boolean p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        return com.airbnb.lottie.compose.LottieImplKt.animateLottieCompositionAsState((com.airbnb.lottie.LottieComposition) p0, p1, p2, p3, (com.airbnb.lottie.compose.LottieClipSpec) p4, p5, p6, (java.lang.Object) p7, p8, p9, p10, p11, p12);
    }
}
