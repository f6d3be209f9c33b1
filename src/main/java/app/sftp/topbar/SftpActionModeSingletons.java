/*
 * Holds three function values for the SFTP action-mode top bar. Each is built once at class load
 * by ComposableLambdaKt.b from a singleton and the same key that singleton passes to ComposerKt.R.
 */
package app.sftp.topbar;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SftpActionModeSingletons {
    public static final SftpActionModeSingletons INSTANCE = new SftpActionModeSingletons();

    /**
     * The key 1403062376 ties this value to DismissActionModeIcon.
     */
    private static Function2 actionModeDismissIcon = ComposableLambdaKt.b(
            1403062376,
            false,
            DismissActionModeIcon.INSTANCE
    );
    private static Function2 actionModeMoreIcon = ComposableLambdaKt.b(
            190033492,
            false,
            MoreIcon.INSTANCE
    );
    private static Function2 actionModeTopBarContent = ComposableLambdaKt.b(
            1529904292,
            false,
            ActionModeTopBarContent.INSTANCE
    );

    public final Function2 getActionModeDismissIcon() {
        return actionModeDismissIcon;
    }

    public final Function2 getActionModeMoreIcon() {
        return actionModeMoreIcon;
    }
}
