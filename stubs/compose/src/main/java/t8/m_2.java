// Stand-in: lottie-compose's LottieCompositionSpec under the shortened name that the app's compiled Java uses; a_2 is
// LottieCompositionSpec.RawRes (b its constructor, the resource id; a its box), which the real RawRes implements.
package t8;

public interface m_2 {
    interface a_2 {
        static int b(int resId) {
            return resId;
        }

        static a_2 a(int resId) {
            return (a_2) com.airbnb.lottie.compose.LottieBoxes.rawRes(resId);
        }
    }
}
