/*
 * Holds the shared composable lambdas of the account-not-found screen. Each field wraps one lambda
 * singleton through d_2.b, once at class load, under the same key that lambda passes to its trace
 * call. Getters expose the two button bodies and the icon body.
 */
package welcome.signin;

import d1.d_2;

import st.p_2;
import st.q_2;

public final class WelcomeSignInAccountNotFoundSingletons {
    public static final WelcomeSignInAccountNotFoundSingletons INSTANCE = new WelcomeSignInAccountNotFoundSingletons();
    /**
     * The button bodies take scope, composer and flags, hence q_2; the icon and preview take
     * composer and flags, hence p_2.
     */
    private static q_2 blueButtonContent = d_2.b(-960365669, false, BlueTermiusButtonLambda.INSTANCE);
    private static q_2 transparentButtonContent = d_2.b(121198373, false, TransparentTermiusButtonLambda.INSTANCE);
    private static p_2 iconContent = d_2.b(1254520676, false, IconLambda.INSTANCE);
    private static p_2 previewContent = d_2.b(-1940110605, false, AccountNotFoundScreenPreview.INSTANCE);

    public final q_2 getBlueButtonContent() {
        return blueButtonContent;
    }

    public final q_2 getTransparentButtonContent() {
        return transparentButtonContent;
    }

    public final p_2 getIconContent() {
        return iconContent;
    }
}
