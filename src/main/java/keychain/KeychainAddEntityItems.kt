@file:JvmName("KeychainAddEntityItemsKt")

package keychain

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import com.server.auditor.ssh.client.R

/**
 * The keychain's "+" actions as a menu beside the button (the layouts without the bottom sheet):
 * new identity, paste / generate / import a key, paste / import a certificate (or its upgrade
 * promo), a biometric key and a FIDO2 key, each shown on the same conditions as in the sheet.
 * offset is the menu's packed position from its anchor (x in the high half, y in the low half).
 */
@Composable
fun keychainAddEntityItems(
    hideIdentityItem: Boolean,
    isBiometricKeyAvailable: Boolean,
    isFidoKeyAvailable: Boolean,
    offset: Long,
    isCertificateAvailable: Boolean,
    onDismissRequest: () -> Unit,
    onNewIdentityClick: () -> Unit,
    onPasteSshKeyClick: () -> Unit,
    onGenerateSshKeyClick: () -> Unit,
    onImportSshKeyClick: () -> Unit,
    onPasteSshCertificateClick: () -> Unit,
    onImportSshCertificateClick: () -> Unit,
    onNewCertificatePromoClick: () -> Unit = {},
    onNewBiometricKeyClick: () -> Unit,
    onNewFidoKeyClick: () -> Unit,
) {
    DropdownMenu(
        expanded = true,
        onDismissRequest = onDismissRequest,
        offset = with(LocalDensity.current) { DpOffset((offset shr 32).toInt().toDp(), offset.toInt().toDp()) },
    ) {
        if (!hideIdentityItem) {
            DropdownMenuItem(text = { Text(stringResource(R.string.new_ssh_identity_menu_item)) }, onClick = onNewIdentityClick)
        }
        val newKey = stringResource(R.string.new_ssh_key)
        DropdownMenuItem(text = { Text("$newKey: " + stringResource(R.string.paste)) }, onClick = onPasteSshKeyClick)
        DropdownMenuItem(text = { Text("$newKey: " + stringResource(R.string.generate_item)) }, onClick = onGenerateSshKeyClick)
        DropdownMenuItem(text = { Text("$newKey: " + stringResource(R.string.import_a_key_file)) }, onClick = onImportSshKeyClick)
        val newCertificate = stringResource(R.string.new_ssh_certificate)
        if (isCertificateAvailable) {
            DropdownMenuItem(text = { Text("$newCertificate: " + stringResource(R.string.paste)) }, onClick = onPasteSshCertificateClick)
            DropdownMenuItem(text = { Text("$newCertificate: " + stringResource(R.string.import_a_key_file)) }, onClick = onImportSshCertificateClick)
        } else {
            DropdownMenuItem(text = { Text(newCertificate) }, onClick = onNewCertificatePromoClick)
        }
        if (isBiometricKeyAvailable) {
            DropdownMenuItem(text = { Text(stringResource(R.string.generate_new_ssh_biometric_key)) }, onClick = onNewBiometricKeyClick)
        }
        if (isFidoKeyAvailable) {
            DropdownMenuItem(text = { Text(stringResource(R.string.keychain_generate_fido2_key_option)) }, onClick = onNewFidoKeyClick)
        }
    }
}
