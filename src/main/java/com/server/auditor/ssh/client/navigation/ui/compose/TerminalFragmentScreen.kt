package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import com.server.auditor.ssh.client.fragments.terminals.TerminalsRecyclerFragment

/** The Connections tab's body: the open connections list (TerminalsRecyclerFragment) below the top bar. */
@Composable
fun TerminalFragmentScreen(
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues,
) {
    AndroidFragment<TerminalsRecyclerFragment>(modifier = modifier.padding(innerPadding))
}
