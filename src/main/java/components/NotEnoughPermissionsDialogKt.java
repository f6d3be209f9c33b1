/*
 * Forwards the dismiss callback, the Compose composer and the change flags unchanged to
 * NotEnoughPermissionsAlertDialog, so callers of this name show that dialog.
 */
package components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** ui.compose.components.NotEnoughPermissionsAlertDialog under the facade name some compiled screens call. */
public final class NotEnoughPermissionsDialogKt {
    private NotEnoughPermissionsDialogKt() {
    }

    public static void NotEnoughPermissionsDialog(Function0 onDismiss, Composer composer, int changed) {
        ui.compose.components.NotEnoughPermissionsAlertDialogKt.NotEnoughPermissionsAlertDialog(onDismiss, composer, changed);
    }
}
