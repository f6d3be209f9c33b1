package screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The fixed contents of the team vault set-up's success screen. */
object SetupTeamVaultSuccessComposables {
    /** Label of the footer button that closes the set-up. */
    val footerButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.done))
    }
}
