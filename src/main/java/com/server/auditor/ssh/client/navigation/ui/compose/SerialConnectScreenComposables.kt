package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The fixed parts of the serial connect screen: the title of its top bar. */
object SerialConnectScreenComposables {

    private val titleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.serial_connection_suggestion_title))
    }

    fun title(): @Composable () -> Unit = titleContent
}
