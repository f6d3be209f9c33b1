package keychain

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The top-bar title and action of the key generator screen, shared by every call. */
object SshKeyGeneratorSingletons {
    val title: @Composable () -> Unit = { Text(stringResource(R.string.new_ssh_key)) }
    val actionIcon: @Composable () -> Unit = { Text(stringResource(R.string.generate_item)) }
}

/** The top-bar title of the private-key paste screen. */
object `ComposableSingletons$ComposableSshKeyPasteScreenKt` {
    val titleContent: @Composable () -> Unit = { Text(stringResource(R.string.paste)) }
}

/** The top-bar title of the security-key screen. */
object `ComposableSingletons$WebAuthnKeyGeneratorScreenKt` {
    val titleLambda: @Composable () -> Unit = { Text(stringResource(R.string.keychain_generate_fido2_key_option)) }
}
