/*
 * The local host editor edits a host that opens a shell on this device. The screen loads the host
 * by id and keeps its label and shell as Compose state keyed by hostId. On Save it calls
 * saveLocalHost, which writes through hostsDBAdapter and LocalConfigUtils, then reports the change
 * and goes back. registerEditLocalHostRoute attaches the screen to EditLocalHostRoute with fade
 * transitions and reads hostId and groupId from the back-stack entry. It also decides whether back
 * pops the stack or closes the detail pane.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.di.AppComponents
import app.ui.NavigationSuiteContent
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import device.LocalHostInfo
import np.LocalConfigUtils

/** The shell that a local session runs when its host names none (as TerminalSessionHelper does). */
private const val DEFAULT_LOCAL_SHELL = "/system/bin/sh"

/**
 * The local host editor (EditLocalHostRoute): a host that opens a shell on this device. It holds
 * the host's label and the shell of its local config; a new host goes into the group the list
 * shows (groupId). Save stores the host with its local config and goes back.
 */
@Composable
fun ComposeLocalHostEditorScreen(
    hostId: Long?,
    groupId: Long?,
    onEditingIdChanged: (Int?) -> Unit,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
) {
    // The host is read once per hostId. A null hostId means a new host and skips the lookup, and a
    // host that is not found also gives null, so both fields fall back to their defaults.
    val host = remember(hostId) { hostId?.let { AppComponents.getInstance().hostsDBAdapter.getConnectionById(it) } }
    // The field is keyed to hostId, so opening another host resets unsaved edits instead of
    // carrying them over.
    var label by remember(hostId) { mutableStateOf(host?.alias ?: "") }
    // The shell falls back to DEFAULT_LOCAL_SHELL when there is no host, no local properties or no
    // localPath.
    var shell by remember(hostId) { mutableStateOf(host?.localProperties?.localPath ?: DEFAULT_LOCAL_SHELL) }

    // This reruns whenever hostId changes, so the caller always knows which host the pane is
    // editing.
    LaunchedEffect(hostId) {
        // The editing id is the hash of "host" plus the id; for hostId 5 it is "host5".hashCode().
        // A new host reports null.
        onEditingIdChanged(hostId?.let { "host$it".hashCode() })
    }

    // For a new host the title is the "new local" string; otherwise it is the live label, so it
    // changes as the user types.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (hostId == null) stringResource(R.string.new_local_menu_item) else label) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    IconButton(onClick = {
                        saveLocalHost(hostId, groupId, label.trim(), shell.trim())
                        onDataChanged()
                        onBackClick()
                    }) {
                        // Save trims both fields and writes them, then calls onDataChanged so the
                        // list reloads, then goes back. The button's content comes from
                        // LocalHostEditorSingletons.
                        LocalHostEditorSingletons.INSTANCE.saveButton.invoke(currentComposer, 0)
                    }
                },
            )
        }
    ) { innerPaddings ->
        Column(Modifier.padding(innerPaddings)) {
            // Typing only changes the remembered state; nothing is stored until Save.
            OutlinedTextField(value = label, onValueChange = { label = it }, label = { Text("Label") }, singleLine = true)
            // The shell may be cleared here; saveLocalHost puts the default back when it is empty.
            OutlinedTextField(value = shell, onValueChange = { shell = it }, label = { Text("Shell") }, singleLine = true)
        }
    }
}

/**
 * Writes the local host hostId (a new one in groupId when null): its title and its local config's
 * shell, keeping the config's other settings.
 */
private fun saveLocalHost(hostId: Long?, groupId: Long?, label: String, shell: String) {
    // Every read and write here runs on the calling thread, inside the Save click.
    val hosts = AppComponents.getInstance().hostsDBAdapter
    // model is the stored row to update. It is null for a new host, and also when hostId matches
    // no row, in which case a new host is created below.
    val model = hostId?.let { hosts.getItemByLocalId(it) }
    // Starting from the host's current local properties keeps its other settings; otherwise a
    // fresh LocalProperties is used.
    val properties = hostId?.let { hosts.getConnectionById(it)?.localProperties } ?: LocalProperties()
    // An empty shell falls back to the default. For example, "  " is trimmed to "" by the caller
    // and saved as DEFAULT_LOCAL_SHELL.
    properties.localPath = shell.ifEmpty { DEFAULT_LOCAL_SHELL }
    // With no row to update, a new host is created instead.
    if (model == null) {
        // A new host takes the label as its title and the device's local host from LocalHostInfo
        // as its address.
        val newHost = HostDBModel(label, LocalHostInfo.getInstance().host)
        // groupId null puts the new host at the top level.
        newHost.groupId = groupId
        // The config is stored first so that its id can be linked before the host is posted.
        newHost.localConfigId = LocalConfigUtils.addLocalConfig(properties)
        // New hosts go through postItem, and existing ones through putItem below.
        hosts.postItem(newHost)
        // This return keeps the update path from running on the new host.
        return
    }
    // The label has already been trimmed by the screen, and an empty label is stored as it is.
    model.title = label
    // An existing config is updated in place under the same id.
    val configId = model.localConfigId
    if (configId != null) {
        LocalConfigUtils.updateLocalConfig(configId, properties)
    } else {
        // A host with no config gets a new one, and its id is linked to the host.
        model.localConfigId = LocalConfigUtils.addLocalConfig(properties)
    }
    // The row is written after localConfigId is set, so the stored host points at the config just
    // written.
    hosts.putItem(model)
}

/**
 * Registers the local host editor under EditLocalHostRoute, with onEditingIdChanged taking Long
 * ids.
 */
fun NavGraphBuilder.registerEditLocalHostRoute(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // All four transitions fade, whether pushing or popping.
    composable<HostsNavGraphRoute.EditLocalHostRoute>(
        enterTransition = { FadeTransitions.enterTransition() },
        exitTransition = { FadeTransitions.exitTransition() },
        popEnterTransition = { FadeTransitions.enterTransition() },
        popExitTransition = { FadeTransitions.exitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.EditLocalHostRoute>()
        // Remembered once per entry: when this editor is the first entry, back closes the pane.
        val canNavigateBack = remember { mutableStateOf(navController.previousBackStackEntry != null) }
        // The screen is wrapped in NavigationSuiteContent for the given suite type.
        NavigationSuiteContent(navigationSuiteType) {
            // The screen's Int editing id is widened to Long for the caller, and null stays null.
            ComposeLocalHostEditorScreen(
                hostId = route.hostId,
                groupId = route.groupId,
                onEditingIdChanged = { onEditingIdChanged(it?.toLong()) },
                onBackClick = { if (canNavigateBack.value) navController.popBackStack() else dismissDetailPane() },
                onDataChanged = onDataChanged,
            )
        }
    }
}
