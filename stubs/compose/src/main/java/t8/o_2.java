// Stand-in: lottie-compose's rememberLottieComposition (com.airbnb.lottie.compose.RememberLottieCompositionKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package t8;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class o_2 {
    private o_2() {
    }

    public static com.airbnb.lottie.compose.LottieCompositionResult r(Object p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, kotlin.jvm.functions.Function3 p5, androidx.compose.runtime.Composer p6, int p7, int p8) {
        return com.airbnb.lottie.compose.LottieImplKt.rememberLottieComposition((com.airbnb.lottie.compose.LottieCompositionSpec) p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
