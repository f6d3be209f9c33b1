package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The fixed parts of the serial connect screen: the title of its top bar and its back icon. */
object SerialConnectScreenComposables {

    private val titleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.serial_connection_suggestion_title))
    }

    private val navigationIconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    fun title(): @Composable () -> Unit = titleContent

    fun navigationIcon(): @Composable () -> Unit = navigationIconContent
}
