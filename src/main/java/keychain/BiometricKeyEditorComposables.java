/*
 * Builds two p_2 values once, when the class loads, and returns them through getters on the
 * INSTANCE singleton.
 */
package keychain;

import d1.d_2;

import st.p_2;

public final class BiometricKeyEditorComposables {

    public static final BiometricKeyEditorComposables INSTANCE = new BiometricKeyEditorComposables();

    /**
     * Each d_2.b call takes a fixed key, false and a singleton renderer; 124580652 is the same key
     * BiometricKeyEditorTitle passes to ComposerKt.R.
     */
    private static p_2 titleLambda = d_2.b(124580652, false, BiometricKeyEditorTitle.INSTANCE);

    private static p_2 saveButtonLambda = d_2.b(-919115760, false, BiometricKeyEditorSaveButton.INSTANCE);

    public final p_2 getTitleLambda() {
        return titleLambda;
    }

    public final p_2 getSaveButtonLambda() {
        return saveButtonLambda;
    }
}
