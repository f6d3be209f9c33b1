/*
 * Holds the default label for the team-trial-started screen's button: a Compose row content
 * showing the localized done string.
 */
package endoftrial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The button label of the team-trial-started screen. */
class ButtonContent {
    companion object {
        val default: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.done)) }
    }
}
