package ui.compose.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The icon contents of ActionModeTopAppBar's buttons (its compiled Java reads them from here). */
object ActionModeTopAppBarLambdas {
    private val navigationIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_close_24dp), contentDescription = stringResource(R.string.content_description_dismiss_action_mode))
    }

    private val editIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_edit_sftp), contentDescription = stringResource(R.string.edit))
    }

    /** The navigation button's icon: it leaves the action mode. */
    fun navigationIcon(): @Composable () -> Unit = navigationIcon

    /** The edit button's icon, shown when the selection can be edited. */
    fun editIcon(): @Composable () -> Unit = editIcon
}
