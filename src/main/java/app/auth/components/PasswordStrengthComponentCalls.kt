@file:JvmName("PasswordStrengthComponentCalls")

package app.auth.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import com.server.auditor.ssh.client.R

/**
 * The strength meter under a new password (PasswordStrengthComponentKt): a breach shows as the
 * error with its count, the message as the hint; the check button and the "how do we know" link
 * show when asked.
 */
@Composable
fun PasswordStrengthComponent(
    strength: Int,
    label: String,
    isChecking: Boolean,
    isBreached: Boolean,
    breachCount: Int,
    showCheckButton: Boolean,
    showHowDoWeKnow: Boolean,
    onCheckPassword: () -> Unit,
    onHowDoWeKnow: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val errorText = if (isBreached) pluralStringResource(R.plurals.password_found_in_breaches, breachCount, breachCount) else ""
    PasswordStrengthComponentKt.passwordStrengthComponent(
        strength, errorText, label, "", isChecking, showCheckButton, showHowDoWeKnow,
        st.a_2<Unit> { onCheckPassword() }, st.a_2<Unit> { onHowDoWeKnow() }, modifier, currentComposer, 0, 0,
    )
}
