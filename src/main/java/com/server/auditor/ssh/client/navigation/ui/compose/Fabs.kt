package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

// The floating action buttons of the list screens.

/** "+": opens the sheet of entities that can be added to the list. */
@Composable
fun AddEntityFab(modifier: Modifier = Modifier, onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}

@Composable
fun AddEntityFloatingActionButton(modifier: Modifier = Modifier, onClick: () -> Unit) =
    AddEntityFab(modifier, onClick)

/** Connects to the hosts selected in the list. */
@Composable
fun ConnectFab(modifier: Modifier = Modifier, onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(painterResource(R.drawable.ic_connect), contentDescription = stringResource(R.string.connect))
    }
}

/** Runs the selected snippet. */
@Composable
fun RunSnippetFab(modifier: Modifier = Modifier, onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(painterResource(R.drawable.ic_play), contentDescription = stringResource(R.string.run_snippet))
    }
}

/** Exports the selected key to a host. */
@Composable
fun SendKeyFloatingActionButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.key_export_to))
    }
}
