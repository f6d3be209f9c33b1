/*
 * Builds five wrapped lambdas once, in static initializers, each from ComposableLambdaKt.b with a
 * numeric key, false and a lambda singleton. The getters return the spacer, paste icon and
 * clipboard icon wrappers.
 */
package welcome.signin;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsWelcomeSignInKt {
    public static final ComposableSingletonsWelcomeSignInKt INSTANCE = new ComposableSingletonsWelcomeSignInKt();
    /**
     * Each key equals the one its lambda passes to ComposerKt.R, for example -1047794182 for
     * SpacerLambda.
     */
    private static Function2 spacer = ComposableLambdaKt.b(-1047794182, false, SpacerLambda.INSTANCE);
    private static Function2 pasteIcon = ComposableLambdaKt.b(-1601569892, false, PasteIconLambda.INSTANCE);
    private static Function2 clipboardIcon = ComposableLambdaKt.b(-681314345, false, ClipboardIconLambda.INSTANCE);
    private static Function2 textFieldPreview = ComposableLambdaKt.b(399629267, false, TextFieldLambda.INSTANCE);
    private static Function2 screenPreview = ComposableLambdaKt.b(2104061593, false, PreviewScreenLambda.INSTANCE);

    public final Function2 getSpacer() {
        return spacer;
    }

    public final Function2 getPasteIcon() {
        return pasteIcon;
    }

    public final Function2 getClipboardIcon() {
        return clipboardIcon;
    }
}
