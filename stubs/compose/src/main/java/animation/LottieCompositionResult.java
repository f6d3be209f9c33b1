// Stand-in: lottie-compose's LottieCompositionResult under a made-up package that the app's compiled Java uses
// (getValue: the composition, or null).
package animation;

public interface LottieCompositionResult extends androidx.compose.runtime.State<com.airbnb.lottie.LottieComposition> {
}
