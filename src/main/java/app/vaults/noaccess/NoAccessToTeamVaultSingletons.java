/*
 * Holds composable lambda wrappers for the icon and preview bodies, each created once in a static
 * initializer. Only the icon wrapper has a getter, and the no-access screen uses it for the inline
 * button icon.
 */
package app.vaults.noaccess;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NoAccessToTeamVaultSingletons {
    public static final NoAccessToTeamVaultSingletons INSTANCE = new NoAccessToTeamVaultSingletons();

    /**
     * The keys -949211500 and 781708796 match the keys that the wrapped bodies pass to their trace
     * calls.
     */
    private static Function3 iconContent = ComposableLambdaKt.b(-949211500, false, NoAccessIconContent.INSTANCE);

    private static Function2 previewContent = ComposableLambdaKt.b(781708796, false, NoAccessPreviewContent.INSTANCE);

    public final Function3 getIconContent() {
        return iconContent;
    }
}
