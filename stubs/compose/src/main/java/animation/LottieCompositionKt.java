// Stand-in: lottie-compose's rememberLottieComposition (com.airbnb.lottie.compose.RememberLottieCompositionKt) under a
// made-up package that the app's compiled Java uses; it hands on to the real one and reads its result.
package animation;

public final class LottieCompositionKt {
    private LottieCompositionKt() {
    }

    public static LottieCompositionResult rememberLottieComposition(Object spec, String imageAssetsFolder, String fontAssetsFolder,
            String fontFileExtension, String cacheKey, kotlin.jvm.functions.Function3 onRetry,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        com.airbnb.lottie.compose.LottieCompositionResult result = t8.o_2.r(spec, imageAssetsFolder, fontAssetsFolder,
                fontFileExtension, cacheKey, onRetry, composer, changed, defaults);
        return result::getValue;
    }
}
