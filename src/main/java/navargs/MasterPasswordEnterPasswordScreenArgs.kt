package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import kotlinx.serialization.json.Json

/**
 * Arguments of the master password prompt's password step: the authentication model that the e-mail
 * step puts as JSON under "authModel" (MasterPasswordEnterEmailScreenDirections.toEnterPasswordScreen).
 */
class MasterPasswordEnterPasswordScreenArgs(val authenticationModel: AuthenticationModel) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MasterPasswordEnterPasswordScreenArgs(
            Json.decodeFromString(AuthenticationModel.serializer(), requireNotNull(bundle.getString("authModel")))
        )
    }
}
