package composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.server.auditor.ssh.client.R

/** The fixed contents of the team vault set-up's sharing step. */
object SetupTeamVaultEntitiesToShareComposables {
    /** The gap after the last section of the list. */
    val listEnd: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimensionResource(R.dimen.default_screen_edge_margin)))
    }
}
