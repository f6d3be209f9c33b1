/*
 * Holds the click callback for the get-started button and renders that button inside an animated
 * visibility scope, so the button appears and fades with whichever AnimatedVisibility encloses it.
 */
package app.welcome.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.accentButton
import com.server.auditor.ssh.client.R

internal class IntroVisibilityContent(
    private val onGetStartedButtonClick: () -> Unit,
) {


    /**
     * The AnimatedVisibilityScope receiver limits calls to AnimatedVisibility content; the scope
     * is not otherwise used.
     */
    @Composable
    fun AnimatedVisibilityScope.renderAnimatedContent() {
        accentButton(
            onClick = onGetStartedButtonClick,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.welcome_intro_get_started))
        }
    }

}
