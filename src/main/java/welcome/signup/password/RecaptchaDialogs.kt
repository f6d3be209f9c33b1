@file:JvmName("RecaptchaDialogs")

package welcome.signup.password

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.safetynet.SafetyNet
import com.server.auditor.ssh.client.R

/**
 * Runs the reCAPTCHA check once while composed: a non-blank token goes to onToken; a failure, a
 * blank token or no activity to show the check in goes to onCloseRequest.
 */
@Composable
fun SdkComposeRecaptchaDialog(onToken: (String) -> Unit, onCloseRequest: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        val activity = context.findActivity() ?: return@LaunchedEffect onCloseRequest()
        SafetyNet.getClient(activity).verifyWithRecaptcha(context.getString(R.string.recaptcha_key))
            .addOnSuccessListener { response ->
                val token = response.tokenResult
                if (token.isNullOrBlank()) onCloseRequest() else onToken(token)
            }
            .addOnFailureListener { onCloseRequest() }
    }
}

/** The same check under the name the check-email screen calls it by. */
@Composable
fun RecaptchaDialog(onToken: (String) -> Unit, onDismiss: () -> Unit) =
    SdkComposeRecaptchaDialog(onToken, onCloseRequest = onDismiss)

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
