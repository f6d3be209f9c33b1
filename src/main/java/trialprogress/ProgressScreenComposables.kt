/*
 * Supplies the team-trial progress screen's body as a composable lambda that takes the caller's
 * padding and stacks a spinner above the processing text.
 */
package trialprogress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The body of the team-trial progress screen: a spinner and "processing your request". */
object ProgressScreenComposables {
    /**
     * The given padding goes on the Column, so both children sit inside it.
     */
    val content: @Composable (PaddingValues) -> Unit = { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // With no progress value the indicator is indeterminate and keeps spinning.
            CircularProgressIndicator()
            Text(stringResource(R.string.processing_your_request))
        }
    }
}
