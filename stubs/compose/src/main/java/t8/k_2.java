// Stand-in: lottie-compose's LottieCompositionResult under the shortened name that the app's compiled Java uses; the
// real class implements it (getValue: the composition, or null).
package t8;

public interface k_2 extends androidx.compose.runtime.State<com.airbnb.lottie.LottieComposition> {
}
