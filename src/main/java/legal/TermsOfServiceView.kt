/*
 * Draws a full-width row with two text buttons, kept centred by the row's arrangement whatever the
 * parent's width.
 */
package legal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The welcome flow's legal links under its footer: the terms of service and the privacy policy. */
@Composable
fun TermsOfServiceView(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // Each button only calls its callback, so opening the terms or the policy page is left to
        // the caller.
        TextButton(onClick = onTermsClick) {
            Text(text = stringResource(R.string.welcome_terms_of_service_link))
        }
        TextButton(onClick = onPrivacyClick) {
            Text(text = stringResource(R.string.welcome_privacy_policy_link))
        }
    }
}
