package com.server.auditor.ssh.client.navigation.ui.compose.logs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import history.HistoryFragment

/** The logs list below the logs screen's top bar: the HistoryFragment. */
@Composable
internal fun ComposeHistoryScreenImpl(paddingValues: PaddingValues) {
    AndroidFragment<HistoryFragment>(modifier = Modifier.fillMaxSize().padding(paddingValues))
}
