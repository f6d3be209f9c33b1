/*
 * Draws the overflow icon and, while showMoreMenu is true, the key editor menu, each of whose
 * items forwards one click callback. Two of KeyEditorMoreMenu's positional arguments are fixed to
 * true here. Dismissal goes through onDismissMenu, which the screen uses to clear the flag.
 */
package keychain

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun TopAppBarSaveAction(
    showMoreMenu: Boolean,
    isFromPicker: Boolean,
    onDismissMenu: () -> Unit,
    onExportToHostClick: () -> Unit,
    onCopyPublicKeyClick: () -> Unit,
    onSharePublicKeyClick: () -> Unit,
    onAddCertificateClick: () -> Unit,
    onCopyCertificateClick: () -> Unit,
    onDeleteCertificateClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "Save")
    // The menu is only emitted while the flag is set, so closing it depends on onDismissMenu
    // resetting that flag in the model.
    if (showMoreMenu) {
        KeyEditorMoreMenu(
            true,
            isFromPicker,
            true,
            onDismissRequest = onDismissMenu,
            onExportToHostClick = onExportToHostClick,
            onCopyPublicKeyClick = onCopyPublicKeyClick,
            onSharePublicKeyClick = onSharePublicKeyClick,
            onAddCertificateClick = onAddCertificateClick,
            onCopyCertificateClick = onCopyCertificateClick,
            onDeleteCertificateClick = onDeleteCertificateClick,
            onDeleteClick = onDeleteClick
        )
    }
}
