// Stand-in: lottie-compose's LottieAnimationState under the shortened name that the app's compiled Java uses; the
// real class implements it.
package t8;

/** A State of the progress (a Float), which the compiled Java reads through this type. */
public interface h_2 extends androidx.compose.runtime.State<Float> {
}
