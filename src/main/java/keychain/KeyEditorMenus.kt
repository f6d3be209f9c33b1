/*
 * Two stateless Compose menus that the caller puts into composition only while they should show,
 * closing them through onDismissRequest. Each item just forwards its click to the matching
 * callback and does not close the menu itself. Both menus gate items in the same way, differing
 * only in their certificate and file entries.
 */
package keychain

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The More menu of the biometric key editor. Export to host and the public-key items need a
 * public key; Delete is left out when the editor was opened from the key picker or cannot edit.
 */
@Composable
internal fun KeyEditorMoreMenu(
    canEdit: Boolean,
    isFromPicker: Boolean,
    hasPublicKey: Boolean,
    onDismissRequest: () -> Unit,
    onExportToHostClick: () -> Unit,
    onCopyPublicKeyClick: () -> Unit,
    onSharePublicKeyClick: () -> Unit,
    onAddCertificateClick: () -> Unit,
    onCopyCertificateClick: () -> Unit,
    onDeleteCertificateClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // expanded is fixed to true, so hiding the menu means removing this call from composition.
    DropdownMenu(expanded = true, onDismissRequest = onDismissRequest) {
        if (hasPublicKey) {
            DropdownMenuItem(text = { Text("Export to host") }, onClick = onExportToHostClick)
            DropdownMenuItem(text = { Text("Copy public key") }, onClick = onCopyPublicKeyClick)
            DropdownMenuItem(text = { Text("Share public key") }, onClick = onSharePublicKeyClick)
        }
        DropdownMenuItem(text = { Text("Add certificate") }, onClick = onAddCertificateClick)
        // Only this menu offers Copy certificate; like the other certificate items, it shows
        // whether or not the key has a certificate.
        DropdownMenuItem(text = { Text("Copy certificate") }, onClick = onCopyCertificateClick)
        DropdownMenuItem(text = { Text("Remove certificate") }, onClick = onDeleteCertificateClick)
        // Both conditions are needed: an editor opened from the picker never offers Delete, even
        // when canEdit is true.
        if (canEdit && !isFromPicker) {
            DropdownMenuItem(text = { Text("Delete") }, onClick = onDeleteClick)
        }
    }
}

/** The More menu of the SSH key editor, on the same rules as KeyEditorMoreMenu, with export to a file. */
@Composable
internal fun SshKeyEditorMoreMenu(
    canEdit: Boolean,
    isFromKeyPicker: Boolean,
    hasPublicKey: Boolean,
    onDismissRequest: () -> Unit,
    onExportToHostClick: () -> Unit,
    onCopyPublicKeyClick: () -> Unit,
    onSharePublicKeyClick: () -> Unit,
    onExportToFileClick: () -> Unit,
    onAddCertificateClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onRemoveCertificateClick: () -> Unit,
) {
    DropdownMenu(expanded = true, onDismissRequest = onDismissRequest) {
        if (hasPublicKey) {
            DropdownMenuItem(text = { Text("Export to host") }, onClick = onExportToHostClick)
            DropdownMenuItem(text = { Text("Copy public key") }, onClick = onCopyPublicKeyClick)
            DropdownMenuItem(text = { Text("Share public key") }, onClick = onSharePublicKeyClick)
            // This is the only item that the biometric menu lacks, and it shares the hasPublicKey
            // gate.
            DropdownMenuItem(text = { Text("Save public key to file") }, onClick = onExportToFileClick)
        }
        DropdownMenuItem(text = { Text("Add certificate") }, onClick = onAddCertificateClick)
        // Unlike KeyEditorMoreMenu, this menu has no Copy certificate; Add and Remove show
        // regardless of certificate state, which this menu is not given.
        DropdownMenuItem(text = { Text("Remove certificate") }, onClick = onRemoveCertificateClick)
        if (canEdit && !isFromKeyPicker) {
            DropdownMenuItem(text = { Text("Delete") }, onClick = onDeleteClick)
        }
    }
}
