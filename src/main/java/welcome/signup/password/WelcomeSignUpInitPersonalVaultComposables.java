/*
 * Holds the init-personal-vault screen's composable lambdas as static fields, each created once at
 * class load through ComposableLambdaKt.b. Only the top bar icon has a getter.
 */
package welcome.signup.password;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: WelcomeSignUpInitPersonalVaultScreen.kt */
public final class WelcomeSignUpInitPersonalVaultComposables {
    public static final WelcomeSignUpInitPersonalVaultComposables INSTANCE = new WelcomeSignUpInitPersonalVaultComposables();
    /**
     * Each key here matches the key its lambda class passes to ComposerKt.R.
     */
    private static Function2 screenPreviewA = ComposableLambdaKt.b(-768892402, false, InitPersonalVaultScreenLambdaA.INSTANCE);
    private static Function2 screenPreviewB = ComposableLambdaKt.b(881798996, false, InitPersonalVaultScreenLambdaB.INSTANCE);
    private static Function2 topBarIcon = ComposableLambdaKt.b(975559077, false, InitPersonalVaultTopBarIconLambda.INSTANCE);

    public final Function2 getTopBarIcon() {
        return topBarIcon;
    }
}
