/*
 * Builds two p_2 values once at class load, each from d_2.b with a fixed key, false and one
 * singleton renderer, and returns them through getters on INSTANCE.
 */
package keychain;

import d1.d_2;

import st.p_2;

public final class MultiKeyEditorComposables {

    public static final MultiKeyEditorComposables INSTANCE = new MultiKeyEditorComposables();

    private static p_2 titleLambda = d_2.b(1549649326, false, MultiKeyEditorTitle.INSTANCE);

    /**
     * -837521317 is the same key that MultiKeyEditorSaveButton passes to ComposerKt.R.
     */
    private static p_2 saveButtonLambda = d_2.b(-837521317, false, MultiKeyEditorSaveButton.INSTANCE);

    public final p_2 getTitleLambda() {
        return titleLambda;
    }

    public final p_2 getSaveButtonLambda() {
        return saveButtonLambda;
    }
}
