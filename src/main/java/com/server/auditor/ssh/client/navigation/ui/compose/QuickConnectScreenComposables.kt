package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The fixed parts of the quick connect dialog's top bar: its title and its close icon. */
object QuickConnectScreenComposables {

    val titleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.hotkey_quickconnect_toast))
    }

    val navigationIconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.close))
    }
}
