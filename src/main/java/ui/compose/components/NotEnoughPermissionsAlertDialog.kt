@file:JvmName("NotEnoughPermissionsAlertDialogKt")

package ui.compose.components

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.screens.ComposeButtonKt

/**
 * Tells a member that only the vault's owner may edit the item: the message and an accent OK button (the content
 * lambdas of NotEnoughPermissionsSingletons); OK and dismissing both call onDismiss.
 */
@Composable
fun NotEnoughPermissionsAlertDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            // 6: the modifier and enabled left at their defaults.
            ComposeButtonKt.accentButton(onDismiss, null, false, NotEnoughPermissionsSingletons.INSTANCE.okButtonText, currentComposer, 0, 6)
        },
        text = { NotEnoughPermissionsSingletons.INSTANCE.messageText.invoke(currentComposer, 0) },
    )
}
