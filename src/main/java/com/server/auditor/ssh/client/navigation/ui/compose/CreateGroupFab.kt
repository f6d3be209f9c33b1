package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** "+" of the pickers: creates a new group (or other entity) to pick. */
@Composable
fun CreateGroupFab(modifier: Modifier = Modifier, onClick: () -> Unit) = CreateEntityFab(modifier, onClick, R.string.create_new_group)

/** "+" of a picker that creates the entity that description names (a tag, an identity). */
@Composable
fun CreateEntityFab(modifier: Modifier = Modifier, onClick: () -> Unit, description: Int) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Add, contentDescription = stringResource(description))
    }
}

/** The same button under the name the group picker calls. */
object CreateGroupFab {
    @JvmStatic
    @Composable
    fun CreateGroupButton(modifier: Modifier = Modifier, onClick: () -> Unit) = CreateGroupFab(modifier, onClick)
}
