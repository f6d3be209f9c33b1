package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import kotlinx.serialization.json.Json

/**
 * Arguments of the MVP sign-in password step: the screen the login was opened from ("screenOrigin"
 * and the two flags, as LoginFlowParams puts them) and the authentication model as JSON under "authModel".
 */
class SignInEnterPasswordFragmentArgs(
    val authType: Int,
    val authenticationModel: AuthenticationModel,
    val isPrimary: Boolean,
    val isSecondary: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SignInEnterPasswordFragmentArgs(
            bundle.getInt("screenOrigin"),
            Json.decodeFromString(AuthenticationModel.serializer(), requireNotNull(bundle.getString("authModel"))),
            bundle.getBoolean("isPrimary"),
            bundle.getBoolean("isSecondary"),
        )
    }
}
