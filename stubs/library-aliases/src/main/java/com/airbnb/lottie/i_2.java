// Stand-in: alias of com.airbnb.lottie.LottieComposition under the shortened name that the app's compiled Java
// casts to.
package com.airbnb.lottie;

public class i_2 extends LottieComposition {
}
