// Stand-in: lottie-compose's LottieCompositionSpec under a made-up package that the app's compiled Java uses; RawRes's
// create is its constructor (the resource id), box gives the real RawRes.
package animation;

public interface LottieCompositionSpec {
    interface RawRes {
        static int create(int resId) {
            return resId;
        }

        static Object box(int resId) {
            return com.airbnb.lottie.compose.LottieBoxes.INSTANCE.rawRes(resId);
        }
    }
}
