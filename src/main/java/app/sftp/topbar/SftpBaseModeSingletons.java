/*
 * Holds the base-mode more icon function, built once at class load by ComposableLambdaKt.b from
 * BaseModeMoreIcon with its key -1471108171, and returned by getBaseModeMoreIcon.
 */
package app.sftp.topbar;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SftpBaseModeSingletons {
    public static final SftpBaseModeSingletons INSTANCE = new SftpBaseModeSingletons();

    private static Function2 baseModeMoreIcon = ComposableLambdaKt.b(
            -1471108171,
            false,
            BaseModeMoreIcon.INSTANCE
    );

    public final Function2 getBaseModeMoreIcon() {
        return baseModeMoreIcon;
    }
}
