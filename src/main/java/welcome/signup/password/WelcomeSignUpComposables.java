/*
 * Wraps each of the four lambda singletons of this package under a fixed integer key. Each key
 * equals the trace key used inside that lambda's invoke. The wrappers are built once, when the
 * class loads.
 */
package welcome.signup.password;

public final class WelcomeSignUpComposables {
    public static final WelcomeSignUpComposables INSTANCE = new WelcomeSignUpComposables();
    private static st.Function3 lambda$934462339 = d1.ComposableLambdaKt.b(934462339, false, ContinueButtonLambda.INSTANCE);
    private static st.Function2 lambda$_808743142 = d1.ComposableLambdaKt.b(-808743142, false, TrailingIconLambda.INSTANCE);
    private static st.Function2 lambda$471794476 = d1.ComposableLambdaKt.b(471794476, false, EnterPasswordLambda.INSTANCE);
    private static st.Function2 lambda$_1577397198 = d1.ComposableLambdaKt.b(-1577397198, false, EnterPasswordWithHintsLambda.INSTANCE);

    /**
     * Only the TrailingIconLambda and ContinueButtonLambda wrappers have getters; the two
     * EnterPassword wrappers are reachable only inside this class.
     */
    public final st.Function2 getTrailingIconLambda$mobile_productionRelease() {
        return lambda$_808743142;
    }

    public final st.Function3 getContinueButtonLambda$mobile_productionRelease() {
        return lambda$934462339;
    }
}
