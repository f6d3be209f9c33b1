/*
 * Registers the host editor destination in the navigation graph and renders it as a Compose screen
 * that hosts an Android fragment. The route reads its arguments and the results that picker
 * screens leave on its back-stack entry, then passes them to ComposeHostEditorScreen. That screen
 * sends each non-null result to the shared BaseEditorFragmentViewModel as an Action, and turns the
 * view model's ComposeAction events into navigation to those picker screens. The picker results
 * come back through the same back-stack entry, which closes the loop. HostEditorScreenContent
 * embeds EditorFragment for a new host or ConnectionEditorFragment for a stored one, and shows the
 * environment variable dialog while the view model asks for it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.di.AppComponents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.Action
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import com.server.auditor.ssh.client.models.properties.EnvVariableEditModel
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getNavigationResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import connection.editor.ConnectionEditorFragment
import connection.editor.EditorFragment
import events.ObserveAsEvents
import ui.compose.components.TabletPanelWrapper
import theme.AppTheme

/**
 * Adds the EditHostRoute destination, using fade transitions for every direction. onBackClick pops
 * the stack when there is a previous entry; otherwise it calls dismissDetailPane, so the editor
 * can close when it is the first screen of a detail pane.
 */
fun NavGraphBuilder.registerEditHostRoute(
    navController: NavHostController,
    onEditingIdChanged: (Int?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    composable<HostsNavGraphRoute.EditHostRoute>(
        enterTransition = { FadeTransitions.enterTransition() },
        exitTransition = { FadeTransitions.exitTransition() },
        popEnterTransition = { FadeTransitions.enterTransition() },
        popExitTransition = { FadeTransitions.exitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.EditHostRoute>()
        // The group result is read straight from savedStateHandle rather than through
        // getNavigationResult. A missing flag counts as false, so no group Action is sent until a
        // group screen sets it.
        val isGroupSelected: Boolean = navBackStackEntry.savedStateHandle["is_group_selected"] ?: false
        // This may be null even when isGroupSelected is true. The null value is still passed on,
        // and the view model receives it as Action.Data(null).
        val selectedGroupId: Long? = navBackStackEntry.savedStateHandle["selected_group_id"]
        // Read as state, as the other results are: the editor shows the tags saved on the tag screen.
        val selectedTags: List<Long>? = navBackStackEntry.getNavigationResult("selected_tags")
        val selectedSnippetId = navBackStackEntry.getNavigationResult<Long>("selected_snippet_id")
        val selectedIdentityId = navBackStackEntry.getNavigationResult<Long>("selected_identity_id")
        val selectedIdentityPurpose = navBackStackEntry.getNavigationResult<SelectPurpose>("selected_identity_purpose")
        val selectedSshKeyId = navBackStackEntry.getNavigationResult<Long>("selected_ssh_key_id")
        val selectedSshKeyPurpose = navBackStackEntry.getNavigationResult<SelectPurpose>("selected_ssh_key_purpose")
        val nsdSearchResult = navBackStackEntry.getNavigationResult<NsdSearchResult>("selected_nsd_result")
        val proxyDataMediator = navBackStackEntry.getNavigationResult<ProxyDataMediator>("UPDATED_PROXY_RESULT_KEY")
        val chainingHostResult = navBackStackEntry.getNavigationResult<ChainingHostResult>("edit_chain_host_result")
        val colorScheme = navBackStackEntry.getNavigationResult<String>("COLOR_SCHEME_RESULT_KEY")
        val colorSchemePurpose = navBackStackEntry.getNavigationResult<SelectPurpose>("COLOR_SCHEME_PURPOSE_KEY")
        val charset = navBackStackEntry.getNavigationResult<String>("CHARSET_RESULT_KEY")
        val charsetPurpose = navBackStackEntry.getNavigationResult<SelectPurpose>("CHARSET_PURPOSE_KEY")
        // This is captured once per composition of this entry through remember, so the back or
        // close behaviour is fixed when the screen first appears. It is true only if the
        // controller had an entry below this one at that moment.
        val canNavigateBack = remember { mutableStateOf(navController.previousBackStackEntry != null) }
        TabletPanelWrapper(navigationSuiteType) {
            ComposeHostEditorScreen(
                hostId = route.hostId,
                onEditingIdChanged = onEditingIdChanged,
                canNavigateBack = canNavigateBack.value,
                groupId = route.groupId,
                hostAddress = route.address,
                isGroupSelected = isGroupSelected,
                selectedGroupId = selectedGroupId,
                nsdSearchResult = nsdSearchResult,
                proxyDataMediator = proxyDataMediator,
                chainingHostResult = chainingHostResult,
                selectedTags = selectedTags,
                selectedIdentityId = selectedIdentityId,
                selectedIdentityPurpose = selectedIdentityPurpose,
                selectedSshKeyId = selectedSshKeyId,
                selectedSshKeyPurpose = selectedSshKeyPurpose,
                selectedSnippetId = selectedSnippetId,
                colorScheme = colorScheme,
                colorSchemePurpose = colorSchemePurpose,
                charset = charset,
                charsetPurpose = charsetPurpose,
                onDataChanged = onDataChanged,
                onBackClick = {
                    if (canNavigateBack.value) navController.popBackStack() else dismissDetailPane()
                },
                onNavigationRequest = { navController.navigate(it) },
            )
        }
    }
}

/**
 * Links the view model to navigation in both directions. Events from the view model become
 * navigation requests, and each result argument that changes is forwarded as an Action through a
 * LaunchedEffect keyed on that argument. This keying means a result is resent only when its value
 * or its purpose changes.
 */
@Composable
fun ComposeHostEditorScreen(
    hostId: Long? = null,
    onEditingIdChanged: (Int?) -> Unit = {},
    isInPanel: Boolean = false,
    canNavigateBack: Boolean,
    groupId: Long?,
    hostAddress: String?,
    isGroupSelected: Boolean,
    selectedGroupId: Long?,
    nsdSearchResult: NsdSearchResult?,
    proxyDataMediator: ProxyDataMediator?,
    chainingHostResult: ChainingHostResult?,
    selectedTags: List<Long>?,
    selectedIdentityId: Long?,
    selectedIdentityPurpose: SelectPurpose?,
    selectedSshKeyId: Long?,
    selectedSshKeyPurpose: SelectPurpose?,
    selectedSnippetId: Long?,
    colorScheme: String?,
    colorSchemePurpose: SelectPurpose?,
    charset: String?,
    charsetPurpose: SelectPurpose?,
    modifier: Modifier = Modifier,
    onDataChanged: () -> Unit = {},
    onBackClick: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    viewModel: BaseEditorFragmentViewModel = viewModel(),
) {
    // This runs on every composition of this function, not just once.
    BaseEditorFragmentViewModel.register(viewModel)
    val fragmentActions = viewModel.fragmentActions

    // ObserveAsEvents handles each action once, as an event. Every branch except EnvVariable and
    // Dismiss only builds a route from the action's fields and hands it to onNavigationRequest.
    fragmentActions.ObserveAsEvents { action ->
        when (action) {
            ComposeAction.Dismiss -> {
                // Navigation back happens before onDataChanged, so listeners are told about the
                // change after the editor has been popped or its pane dismissed.
                onBackClick()
                onDataChanged()
            }
            is ComposeAction.GroupSelect -> onNavigationRequest(
                HostsNavGraphRoute.GroupSelectRoute(action.groupId, action.hostId, action.encryptedWith)
            )
            is ComposeAction.TagSelect -> onNavigationRequest(
                HostsNavGraphRoute.TagSelectRoute(action.tagIds, action.hostId)
            )
            is ComposeAction.EnvVariable -> {
                // The edit model is set before the sheet is made visible, so the dialog opens
                // already filled with this variable's name and value.
                viewModel.updateEnvVariableEditModel(action.value)
                viewModel.updateAddVariableBottomSheetVisibility(true)
            }
            is ComposeAction.Proxy -> {
                val proxy = action.proxy
                // An existing proxy is copied field by field, with its identity fields null when
                // it has no identity. isValueSaved is true only when the identity exists and
                // isVisible is exactly true.
                val dataMediator = if (proxy != null) {
                    ProxyDataMediator(
                        id = proxy.id,
                        type = proxy.type.name,
                        host = proxy.host,
                        port = proxy.port,
                        selectedKeyChainId = proxy.identity?.id,
                        username = proxy.identity?.username,
                        password = proxy.identity?.password,
                        isValueSaved = proxy.identity?.isVisible == true,
                        encryptedWith = proxy.identity?.encryptedWith
                    )
                } else {
                    // With no proxy, a blank mediator is sent instead: type "http", empty host,
                    // and every other field null or false. The proxy editor therefore always
                    // receives a mediator.
                    ProxyDataMediator(
                        id = null,
                        type = "http",
                        host = "",
                        port = null,
                        selectedKeyChainId = null,
                        username = null,
                        password = null,
                        isValueSaved = false,
                        encryptedWith = null
                    )
                }
                onNavigationRequest(HostsNavGraphRoute.ProxyEditRoute(dataMediator, action.id))
            }
            is ComposeAction.Identity -> onNavigationRequest(
                HostsNavGraphRoute.IdentitySelectRoute(action.id, action.purpose)
            )
            is ComposeAction.SshKey -> onNavigationRequest(
                KeychainNavGraphRoute.SshKeySelectRoute(action.id, action.purpose)
            )
            is ComposeAction.Snippet -> onNavigationRequest(
                SnippetsNavGraphRoute.SelectSnippetRoute(action.id, false)
            )
            ComposeAction.NsdSearch -> onNavigationRequest(HostsNavGraphRoute.NsdSearchRoute)
            is ComposeAction.ChainHost -> onNavigationRequest(
                HostsNavGraphRoute.ChainHostEditRoute(
                    action.hostTitle,
                    action.id,
                    action.hostAddress,
                    action.groupId,
                    action.chainedHostIds,
                    action.encryptedWith
                )
            )
            is ComposeAction.ColorScheme -> onNavigationRequest(
                HostsNavGraphRoute.ColorSchemeManagerRoute(
                    action.colorScheme,
                    action.defaultColorScheme,
                    false,
                    false,
                    action.purpose
                )
            )
            is ComposeAction.Charset -> onNavigationRequest(
                HostsNavGraphRoute.CharsetManagerRoute(action.charset, action.defaultCharset, action.purpose)
            )
        }
    }

    // The editing id is the hash of "host" followed by the host id, or null for a new host.
    LaunchedEffect(hostId) {
        // For example, hostId 42 reports "host42".hashCode(), and a null hostId reports null. The
        // effect runs again whenever hostId changes.
        onEditingIdChanged(hostId?.let { "host$it".hashCode() })
    }
    val isAddVariableBottomSheetVisible by viewModel.isAddVariableBottomSheetVisible.collectAsState()
    val envVariableEditModel by viewModel.envVariableEditModel.collectAsState()

    // onDataChanged fires as soon as Save is queued. It does not wait for the view model to finish
    // saving.
    val onSaveClick = {
        viewModel.sendComposeAction(Action.Save)
        onDataChanged()
    }

    // The effect is keyed on both values, so choosing a different group, or going from a group to
    // no group, sends a new Action.Data.
    LaunchedEffect(isGroupSelected, selectedGroupId) {
        if (isGroupSelected) viewModel.sendComposeAction(Action.Data(selectedGroupId))
    }

    LaunchedEffect(selectedTags) {
        if (selectedTags != null) {
            // Each tag id is looked up through the tag database adapter, and ids with no matching
            // row are dropped by mapNotNull. A non-null empty list still sends SelectTags with an
            // empty list.
            val tags = selectedTags.mapNotNull {
                AppComponents.get().getTagDBAdapter().getItemByLocalId(it)
            }
            viewModel.sendComposeAction(Action.SelectTags(tags))
        }
    }

    LaunchedEffect(selectedIdentityId, selectedIdentityPurpose) {
        if (selectedIdentityId != null && selectedIdentityPurpose != null) {
            // An identity result needs both an id and a purpose. SSH and TELNET each map to their
            // own Action, while PROXY and IDENTITY are ignored on this screen.
            when (selectedIdentityPurpose) {
                SelectPurpose.SSH -> viewModel.sendComposeAction(Action.SelectSsh(selectedIdentityId))
                SelectPurpose.TELNET -> viewModel.sendComposeAction(Action.SelectTelnet(selectedIdentityId))
                SelectPurpose.PROXY, SelectPurpose.IDENTITY -> Unit
            }
        }
    }

    LaunchedEffect(selectedSshKeyId, selectedSshKeyPurpose) {
        if (selectedSshKeyId != null && selectedSshKeyPurpose != null) {
            // An SSH key result is forwarded as Action.SelectIdentity, and only when its purpose
            // is SSH. Keys picked for any other purpose are ignored.
            when (selectedSshKeyPurpose) {
                SelectPurpose.SSH -> viewModel.sendComposeAction(Action.SelectIdentity(selectedSshKeyId))
                SelectPurpose.TELNET, SelectPurpose.PROXY, SelectPurpose.IDENTITY -> Unit
            }
        }
    }

    LaunchedEffect(selectedSnippetId) {
        if (selectedSnippetId != null) viewModel.sendComposeAction(Action.SelectSnippet(selectedSnippetId))
    }

    LaunchedEffect(nsdSearchResult) {
        if (nsdSearchResult != null) viewModel.sendComposeAction(Action.NsdResult(nsdSearchResult))
    }

    LaunchedEffect(proxyDataMediator) {
        if (proxyDataMediator != null) viewModel.sendComposeAction(Action.ProxyResult(proxyDataMediator))
    }

    LaunchedEffect(chainingHostResult) {
        if (chainingHostResult != null) viewModel.sendComposeAction(Action.ChainResult(chainingHostResult))
    }

    LaunchedEffect(colorScheme, colorSchemePurpose) {
        // The purpose alone triggers the Action, so a null colorScheme is still sent whenever a
        // purpose is present.
        if (colorSchemePurpose != null) {
            viewModel.sendComposeAction(Action.ColorScheme(colorScheme, colorSchemePurpose))
        }
    }

    LaunchedEffect(charset, charsetPurpose) {
        // The same rule applies to the charset: a null charset is forwarded as long as a purpose
        // is present.
        if (charsetPurpose != null) {
            viewModel.sendComposeAction(Action.Charset(charset, charsetPurpose))
        }
    }

    // The dialog callbacks go back to the view model. Dismissing only hides the sheet, and
    // confirming sends AddEnvVariable with the name, the value and the index from the edit model.
    HostEditorScreenContent(
        modifier = modifier,
        hostId = hostId,
        groupId = groupId,
        hostAddress = hostAddress,
        isInPanel = isInPanel,
        canNavigateBack = canNavigateBack,
        isAddVariableBottomSheetVisible = isAddVariableBottomSheetVisible,
        envVariableEditModel = envVariableEditModel,
        onDismissAddVariableBottomSheet = { viewModel.updateAddVariableBottomSheetVisibility(false) },
        onConfirmAddVariable = { name, value, index ->
            viewModel.sendComposeAction(Action.AddEnvVariable(name, value, index))
        },
        onBackClick = onBackClick,
        onSaveClick = onSaveClick,
    )
}

/**
 * Chooses the fragment based on whether hostId is null. Each fragment gets its arguments as a
 * Bundle built here, and isInPanel is always included.
 */
@Composable
fun HostEditorScreenContent(
    modifier: Modifier = Modifier,
    hostId: Long? = null,
    groupId: Long?,
    hostAddress: String?,
    isInPanel: Boolean,
    canNavigateBack: Boolean,
    isAddVariableBottomSheetVisible: Boolean,
    envVariableEditModel: EnvVariableEditModel?,
    onDismissAddVariableBottomSheet: () -> Unit,
    onConfirmAddVariable: (String, String, Int) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HostEditorTopAppBar(onBackClick, onSaveClick, canNavigateBack, hostId == null, isInPanel)
        },
    ) { innerPaddings ->
        if (hostId == null) {
            // For a new host, the optional group and address from the route become fragment
            // arguments.
            val bundle = Bundle()
            if (groupId != null) {
                // The group row is loaded only to read its encryptedWith value.
                // parent_group_encrypted_with is added only when that value is non-null, but
                // group_id is added whenever a groupId was given.
                val encryptedWith = (AppComponents.get().getGroupDBAdapter()
                    .getItemByLocalId(groupId) as GroupDBModel?)?.encryptedWith
                if (encryptedWith != null) {
                    bundle.putLong("parent_group_encrypted_with", encryptedWith)
                }
                bundle.putLong("group_id", groupId)
            }
            if (hostAddress != null) {
                bundle.putHostAddress(hostAddress)
            }
            bundle.putBoolean("isInPanel", isInPanel)

            AndroidFragment<EditorFragment>(
                modifier = modifier.padding(innerPaddings),
                arguments = bundle,
            )
        } else {
            // The host is loaded by id on each composition of this content. If no host is found,
            // the bundle carries only isInPanel.
            val host = AppComponents.get().getHostsDBAdapter().getConnectionById(hostId)
            host?.safeSshProperties?.startupSnippet.let {
                // A startup snippet whose id is -1 is cleared to null before the host is
                // serialized into the fragment arguments.
                if (it?.id == -1L) host?.safeSshProperties?.startupSnippet = null
            }
            val bundle = Bundle().also { bndl ->
                host?.let { it -> bndl.putSerializable("connection_bundle", it) }
                bndl.putBoolean("isInPanel", isInPanel)
            }
            AndroidFragment<ConnectionEditorFragment>(
                modifier = modifier.padding(innerPaddings),
                arguments = bundle,
            )
        }

        // The dialog fields start empty when there is no edit model. In that case the index passed
        // back is -1; otherwise it is the edited variable's index.
        if (isAddVariableBottomSheetVisible) {
            CreateEnvironmentVariableDialog(
                onDismiss = onDismissAddVariableBottomSheet,
                name = envVariableEditModel?.name ?: "",
                value = envVariableEditModel?.value ?: "",
                onAdd = { name, value ->
                    onConfirmAddVariable(name, value, envVariableEditModel?.index ?: -1)
                },
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HostEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    canNavigateBack: Boolean,
    isNewHost: Boolean,
    isInPanel: Boolean,
) {
    // In a panel the bar uses the panel background, so it matches the surface around it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = if (isInPanel) AppTheme.colors.panelBackground else AppTheme.colors.background
    )
    TopAppBar(
        title = {
            Text(
                text = stringResource(if (isNewHost) R.string.new_host_menu_item else R.string.edit_host_menu_item),
                style = AppTheme.typography.topBarTitle,
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    imageVector = if (isInPanel && !canNavigateBack) {
                        Icons.Filled.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(onClick = { onSaveClick() }) {
                // The check icon triggers onSaveClick, which sends Save to the view model.
                Icon(imageVector = Icons.Filled.Check, contentDescription = null)
            }
        },
        colors = colors,
    )
}

// Splits "host:port", strips brackets from the host part and marks the connection as SSH.
private fun Bundle.putHostAddress(address: String) {
    // A bracketed address is split once at "]:", so the colons inside the brackets stay in the
    // host. For example, "[::1]:22" gives "[::1" and "22". Any other address is split at every
    // colon, so "example:2222" gives "example" and "2222".
    val parts = if (address.startsWith("[")) address.split("]:", limit = 2) else address.split(":")
    if (parts.isNotEmpty()) {
        // Both brackets are removed, so "[::1" and "[::1]" each become "::1".
        val host = parts.first().replace("[", "").replace("]", "")
        if (parts.size > 1 && parts[1].isNotEmpty()) {
            // The port is stored only when the part after the colon parses as an Int. "host:" and
            // "host:abc" both leave host_port unset.
            parts[1].toIntOrNull()?.let { putInt("host_port", it) }
        }
        putString("host_address", host)
        // The host and connection type are written whether or not a port was found.
        putString("host_connection_type", "ssh")
    }
}
