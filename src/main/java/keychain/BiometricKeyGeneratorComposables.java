/*
 * Builds two p_2 values once at class load, each from d_2.b with a fixed key, false and one
 * singleton renderer, and returns them through getters on INSTANCE.
 */
package keychain;

import d1.d_2;

import st.p_2;

public final class BiometricKeyGeneratorComposables {

    public static final BiometricKeyGeneratorComposables INSTANCE = new BiometricKeyGeneratorComposables();

    private static p_2 titleLambda = d_2.b(1586705890, false, BiometricKeyGeneratorTitle.INSTANCE);

    /**
     * 387117263 is the same key that BiometricKeyGeneratorSaveButton passes to ComposerKt.R.
     */
    private static p_2 saveButtonLambda = d_2.b(387117263, false, BiometricKeyGeneratorSaveButton.INSTANCE);

    public final p_2 getTitleLambda() {
        return titleLambda;
    }

    public final p_2 getSaveButtonLambda() {
        return saveButtonLambda;
    }
}
