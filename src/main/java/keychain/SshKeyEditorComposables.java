/*
 * Builds one p_2 value at class load from d_2.b, with key 1263575299, false and
 * SshKeyEditorSaveButton, and returns it through getSaveButtonLambda.
 */
package keychain;

import d1.d_2;

import st.p_2;

public final class SshKeyEditorComposables {

    public static final SshKeyEditorComposables INSTANCE = new SshKeyEditorComposables();

    private static p_2 saveButtonLambda = d_2.b(1263575299, false, SshKeyEditorSaveButton.INSTANCE);

    public final p_2 getSaveButtonLambda() {
        return saveButtonLambda;
    }
}
