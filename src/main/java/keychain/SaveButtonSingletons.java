/*
 * Keeps one composable lambda around SaveButtonContent, created once when the class initializes
 * and returned by getSaveButtonContent.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: ComposableIdentityEditorScreen.kt */
public final class SaveButtonSingletons {
    public static final SaveButtonSingletons INSTANCE = new SaveButtonSingletons();
    private static Function2 saveButtonContent = ComposableLambdaKt.composableLambdaInstance(1137285589, false, SaveButtonContent.INSTANCE);

    public final Function2 getSaveButtonContent() {
        return saveButtonContent;
    }
}
