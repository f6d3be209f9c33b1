/*
 * Shows a create-or-edit screen for a host group by wrapping fragment-based editors in a Compose
 * Scaffold with its own top bar. registerEditGroupRoute reads the route arguments and the values
 * stored in the back-stack entry's saved state, then passes them to ComposeGroupEditorScreen. That
 * screen loads the group on the IO dispatcher and, once loading ends, forwards each non-null
 * selection result to the view model as a compose action. Actions the view model emits back are
 * turned by handleComposeAction into navigation routes or back and data-changed callbacks.
 * GroupEditorScreenContent embeds NewGroupFragment when no group was loaded and EditGroupFragment
 * otherwise, passing arguments in a Bundle, while GroupEditorTopBar supplies the title, the back
 * or close icon and the save button.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import groupeditor.GroupEditorViewModel as BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getSavedStateValue
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import app.di.AppComponents
import events.ObserveAsEvents
import groupeditor.EditGroupFragment
import groupeditor.NewGroupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import panes.DetailPaneContainer
import app.theme.ExtendedThemeAccessor

/**
 * A null groupId means a new group. Nothing is composed until the lookup finishes: the event
 * observer, every result-forwarding effect and the content sit behind isLoading. So no action
 * reaches the model before the screen knows whether it is creating or editing.
 */
@Composable
fun ComposeGroupEditorScreen(
    groupId: Long? = null,
    onEditingIdChanged: (Int?) -> Unit = {},
    isInPanel: Boolean,
    canNavigateBack: Boolean,
    parentGroupId: Long?,
    isGroupSelected: Boolean,
    selectedGroupId: Long?,
    selectedIdentityId: Long?,
    mediator: ProxyDataMediator?,
    result: ChainingHostResult?,
    identityPurpose: SelectPurpose?,
    selectedSshKeyId: Long?,
    sshKeyPurpose: SelectPurpose?,
    selectedSnippetId: Long?,
    colorSchemeResult: String?,
    colorSchemePurpose: SelectPurpose?,
    charsetResult: String?,
    charsetPurpose: SelectPurpose?,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    onDataChanged: () -> Unit,
    model: BaseEditorFragmentViewModel = viewModel()
) {
    // Runs on every recomposition, not once, always with the current model argument.
    BaseEditorFragmentViewModel.setComposeViewModel(model)

    // Both values are remembered across recompositions, and isLoading starts true, so the first
    // frame renders nothing.
    var groupModel by remember { mutableStateOf<GroupDBModel?>(null) }
    var isLoading by remember { mutableStateOf(true) }

    // Keyed on groupId, so a new id sets isLoading again and hides the content until the new
    // lookup ends.
    LaunchedEffect(groupId) {
        isLoading = true
        if (groupId == null) {
            groupModel = null
            isLoading = false
        } else {
            // Only the database read moves to the IO dispatcher, and isLoading is cleared once
            // withContext returns.
            withContext(Dispatchers.IO) {
                groupModel = AppComponents.getDatabase().getGroupDao().getItemByLocalId(groupId)
            }
            isLoading = false
        }
    }

    if (!isLoading) {
        // Subscribes to the model's actions only after loading ends, and hands each one to
        // handleComposeAction along with this call's callbacks.
        ObserveAsEvents(model.fragmentActions) { action ->
            handleComposeAction(action, onBackClick, onDataChanged, onNavigationRequest)
        }

        // The Save action is sent and onDataChanged is called straight away, without waiting for
        // any reply from the model.
        val onSaveClick: () -> Unit = {
            model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.Save)
            onDataChanged()
        }

        // Restarts only when isGroupSelected or selectedGroupId changes. When the flag is true and
        // the id is null, SelectGroup(null) is still sent.
        LaunchedEffect(isGroupSelected, selectedGroupId) {
            if (isGroupSelected) {
                model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.SelectGroup(selectedGroupId))
            }
        }

        // Both the id and the purpose must be non-null. Only SSH and TELNET purposes reach the
        // model, as different actions, while PROXY and IDENTITY results are ignored here.
        LaunchedEffect(selectedIdentityId, identityPurpose) {
            if (selectedIdentityId != null && identityPurpose != null) {
                when (identityPurpose) {
                    SelectPurpose.SSH -> model.sendComposeAction(
                        BaseEditorFragmentViewModel.ComposeAction.SelectSshIdentity(selectedIdentityId)
                    )
                    SelectPurpose.TELNET -> model.sendComposeAction(
                        BaseEditorFragmentViewModel.ComposeAction.SelectTelnetIdentity(selectedIdentityId)
                    )
                    SelectPurpose.PROXY, SelectPurpose.IDENTITY -> Unit
                }
            }
        }

        // Only an SSH purpose produces SelectSshKey, and every other purpose is dropped.
        LaunchedEffect(selectedSshKeyId, sshKeyPurpose) {
            if (selectedSshKeyId != null && sshKeyPurpose != null) {
                when (sshKeyPurpose) {
                    SelectPurpose.SSH -> model.sendComposeAction(
                        BaseEditorFragmentViewModel.ComposeAction.SelectSshKey(selectedSshKeyId)
                    )
                    SelectPurpose.TELNET, SelectPurpose.PROXY, SelectPurpose.IDENTITY -> Unit
                }
            }
        }

        // Sent each time the effect starts with a non-null id, including the first composition
        // after loading ends.
        LaunchedEffect(selectedSnippetId) {
            selectedSnippetId?.let { id ->
                model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.SelectSnippet(id))
            }
        }

        // A non-null proxy mediator from the back-stack entry is forwarded unchanged as
        // UpdateProxy.
        LaunchedEffect(mediator) {
            mediator?.let { m ->
                model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.UpdateProxy(m))
            }
        }

        // A non-null chaining result is forwarded as UpdateChainHost.
        LaunchedEffect(result) {
            result?.let { r ->
                model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.UpdateChainHost(r))
            }
        }

        // The purpose alone decides whether anything is sent, and the scheme value may be null.
        // For example, a purpose with a null result still sends ColorSchemeResult(null, purpose).
        LaunchedEffect(colorSchemeResult, colorSchemePurpose) {
            colorSchemePurpose?.let { purpose ->
                model.sendComposeAction(
                    BaseEditorFragmentViewModel.ComposeAction.ColorSchemeResult(colorSchemeResult, purpose)
                )
            }
        }

        // Same rule as the color scheme: a non-null purpose sends CharsetResult even when
        // charsetResult is null.
        LaunchedEffect(charsetResult, charsetPurpose) {
            charsetPurpose?.let { purpose ->
                model.sendComposeAction(
                    BaseEditorFragmentViewModel.ComposeAction.CharsetResult(charsetResult, purpose)
                )
            }
        }

        // The editing id is reported as the hash of "group" + the group id.
        LaunchedEffect(groupId) {
            // For a new group the id is null, so null is reported instead of a hash.
            onEditingIdChanged(groupId?.let { ("group$it").hashCode() })
        }

        // Reached only after loading, so groupModel already tells whether this is the new or the
        // edit path.
        GroupEditorScreenContent(
            modifier = modifier,
            groupModel = groupModel,
            isInPanel = isInPanel,
            canNavigateBack = canNavigateBack,
            parentGroupId = parentGroupId,
            onBackClick = onBackClick,
            onSaveClick = onSaveClick
        )
    }
}

/**
 * Converts each action from the view model into a callback call. Picker and editor actions become
 * typed routes passed to onNavigationRequest. Messages, errors and None cause no navigation here.
 */
private fun handleComposeAction(
    action: BaseEditorFragmentViewModel.FragmentAction,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    onNavigationRequest: (Any) -> Unit
) {
    when (action) {
        // Back first runs onBackClick and then onDataChanged, so the caller can refresh after the
        // editor closes.
        BaseEditorFragmentViewModel.FragmentAction.Back -> {
            onBackClick()
            onDataChanged()
        }
        is BaseEditorFragmentViewModel.FragmentAction.OpenGroupSelect -> {
            onNavigationRequest(
                HostsNavGraphRoute.GroupSelectRoute(
                    action.groupId,
                    action.hostType,
                    action.selectedGroupId
                )
            )
        }
        is BaseEditorFragmentViewModel.FragmentAction.ShowMessage,
        is BaseEditorFragmentViewModel.FragmentAction.ShowError -> Unit
        is BaseEditorFragmentViewModel.FragmentAction.OpenProxyEdit -> {
            // The proxy is copied field by field. Its type goes in as the enum name. Identity
            // fields are null when the proxy has no identity, and visibility falls back to false.
            val proxy = action.proxy
            val proxyModel = if (proxy != null) {
                ProxyDataMediator(
                    proxy.id,
                    proxy.type.name,
                    proxy.host,
                    proxy.port,
                    proxy.identity?.id,
                    proxy.identity?.username,
                    proxy.identity?.password,
                    proxy.identity?.isVisible ?: false,
                    proxy.identity?.encryptedWith
                )
            } else {
                // With no existing proxy, a blank mediator is sent with type "http", an empty
                // host, no port and no identity.
                ProxyDataMediator(null, "http", "", null, null, null, null, false, null)
            }
            onNavigationRequest(HostsNavGraphRoute.ProxyEditRoute(proxyModel))
        }
        is BaseEditorFragmentViewModel.FragmentAction.OpenIdentitySelect -> {
            // The current identity id and the purpose go with the route, so the identity chosen
            // there can be routed by purpose when it comes back.
            onNavigationRequest(
                HostsNavGraphRoute.IdentitySelectRoute(
                    action.selectedIdentityId,
                    action.purpose
                )
            )
        }
        is BaseEditorFragmentViewModel.FragmentAction.OpenSshKeySelect -> {
            onNavigationRequest(
                KeychainNavGraphRoute.SshKeySelectRoute(
                    action.selectedSshKeyId,
                    action.purpose
                )
            )
        }
        is BaseEditorFragmentViewModel.FragmentAction.OpenSnippetSelect -> {
            onNavigationRequest(
                SnippetsNavGraphRoute.SelectSnippetRoute(action.selectedSnippetId, false)
            )
        }
        BaseEditorFragmentViewModel.FragmentAction.None -> Unit
        is BaseEditorFragmentViewModel.FragmentAction.OpenChainHostEdit -> {
            onNavigationRequest(
                HostsNavGraphRoute.ChainHostEditRoute(
                    action.chainHostId,
                    action.hostId,
                    action.hostname,
                    action.selectedIdentityId,
                    action.chainedHosts,
                    action.selectedGroupId
                )
            )
        }
        is BaseEditorFragmentViewModel.FragmentAction.OpenColorSchemeManager -> {
            onNavigationRequest(
                HostsNavGraphRoute.ColorSchemeManagerRoute(
                    action.selectedColorScheme,
                    action.inheritedColorScheme,
                    false,
                    true,
                    action.purpose
                )
            )
        }
        is BaseEditorFragmentViewModel.FragmentAction.OpenCharsetManager -> {
            onNavigationRequest(
                HostsNavGraphRoute.CharsetManagerRoute(
                    action.selectedCharset,
                    action.inheritedCharset,
                    action.purpose
                )
            )
        }
    }
}

/**
 * A null groupModel selects the new-group fragment and also sets isNewGroup, which picks the top
 * bar title.
 */
@Composable
fun GroupEditorScreenContent(
    modifier: Modifier = Modifier,
    groupModel: GroupDBModel? = null,
    isInPanel: Boolean,
    canNavigateBack: Boolean,
    parentGroupId: Long?,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            GroupEditorTopBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                isNewGroup = groupModel == null,
                isInPanel = isInPanel,
                canNavigateBack = canNavigateBack
            )
        }
    ) { innerPaddings ->
        if (groupModel == null) {
            // For a new group, the Bundle carries the parent's encryptedWith only when the parent
            // row has one, and the parent id under group_id. With no parentGroupId, only isInPanel
            // is set.
            val argumentsBundle = Bundle()
            if (parentGroupId != null) {
                // Runs inside composition on each pass of this branch, reading the parent group to
                // pass on its encryptedWith value.
                val parentGroup = AppComponents.getDatabase().getGroupDao().getItemByLocalId(parentGroupId)
                val encryptedWith = parentGroup?.encryptedWith
                if (encryptedWith != null) {
                    argumentsBundle.putLong("parent_group_encrypted_with", encryptedWith)
                }
                argumentsBundle.putLong("group_id", parentGroupId)
            }
            argumentsBundle.putBoolean("isInPanel", isInPanel)
            // The new-group fragment fills the Scaffold body, inset by the Scaffold's padding.
            AndroidFragment<NewGroupFragment>(
                modifier = modifier.padding(innerPaddings),
                arguments = argumentsBundle
            )
        } else {
            val argumentsBundle = Bundle()
            // The edit path identifies the group by its idInDatabase.
            argumentsBundle.putLong("edit_group_model_id", groupModel.idInDatabase)
            val sshConfigId = groupModel.sshConfigId
            // The same sshConfigId is stored under two keys. Both keys are left out when the group
            // has no config.
            if (sshConfigId != null) {
                argumentsBundle.putLong("connection_bundle", sshConfigId)
                argumentsBundle.putLong("chainhosts_sshconfig_id", sshConfigId)
            }
            argumentsBundle.putBoolean("isInPanel", isInPanel)
            AndroidFragment<EditGroupFragment>(
                modifier = modifier.padding(innerPaddings),
                arguments = argumentsBundle
            )
        }
    }
}

/**
 * The title switches between create and edit strings, and the container color follows isInPanel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupEditorTopBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isNewGroup: Boolean,
    isInPanel: Boolean,
    canNavigateBack: Boolean
) {
    // Panel mode uses the background color, and any other mode uses the accent color.
    val containerColor = if (isInPanel) {
        ExtendedThemeAccessor.extendedColors.background
    } else {
        ExtendedThemeAccessor.extendedColors.accent
    }
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    TopAppBar(
        title = {
            Text(
                text = stringResource(
                    if (isNewGroup) R.string.create_new_group else R.string.edit_group_fragment
                ),
                style = ExtendedThemeAccessor.typography.title
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // The Close icon shows only inside a panel with no previous entry. For example,
                // isInPanel true and canNavigateBack false gives Close. Every other combination
                // shows the arrow, and both call onBackClick.
                Icon(
                    imageVector = if (!canNavigateBack && isInPanel) {
                        Icons.Default.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = "Back"
                )
            }
        },
        actions = {
            IconButton(onClick = { onSaveClick() }) {
                // The save icon has no content description.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null
                )
            }
        },
        colors = colors
    )
}

/**
 * Registers EditGroupRoute with the same fade transition for entering, exiting and both pop
 * directions.
 */
fun NavGraphBuilder.registerEditGroupRoute(
    navController: NavHostController,
    onEditingIdChanged: (Int?) -> Unit,
    navigationSuiteType: String,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {
    composable<HostsNavGraphRoute.EditGroupRoute>(
        enterTransition = { FadeTransitions.enterTransition() },
        exitTransition = { FadeTransitions.exitTransition() },
        popEnterTransition = { FadeTransitions.enterTransition() },
        popExitTransition = { FadeTransitions.exitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.EditGroupRoute>()
        // Only is_group_selected gets a default (false). Every other value is nullable and passed
        // on exactly as getSavedStateValue returns it.
        val isGroupSelected = getSavedStateValue<Boolean>(navBackStackEntry, "is_group_selected") ?: false
        val selectedGroupId = getSavedStateValue<Long>(navBackStackEntry, "selected_group_id")
        val selectedSnippetId = getSavedStateValue<Long>(navBackStackEntry, "selected_snippet_id")
        val selectedIdentityId = getSavedStateValue<Long>(navBackStackEntry, "selected_identity_id")
        val identityPurpose = getSavedStateValue<SelectPurpose>(navBackStackEntry, "selected_identity_purpose")
        val selectedSshKeyId = getSavedStateValue<Long>(navBackStackEntry, "selected_ssh_key_id")
        val sshKeyPurpose = getSavedStateValue<SelectPurpose>(navBackStackEntry, "selected_ssh_key_purpose")
        // The proxy, chain-host, color scheme and charset results are read under their own fixed
        // keys, and each is forwarded by its own effect in ComposeGroupEditorScreen.
        val mediator = getSavedStateValue<ProxyDataMediator>(navBackStackEntry, "UPDATED_PROXY_RESULT_KEY")
        val result = getSavedStateValue<ChainingHostResult>(navBackStackEntry, "edit_chain_host_result")
        val colorSchemeResult = getSavedStateValue<String>(navBackStackEntry, "COLOR_SCHEME_RESULT_KEY")
        val colorSchemePurpose = getSavedStateValue<SelectPurpose>(navBackStackEntry, "COLOR_SCHEME_PURPOSE_KEY")
        val charsetResult = getSavedStateValue<String>(navBackStackEntry, "CHARSET_RESULT_KEY")
        val charsetPurpose = getSavedStateValue<SelectPurpose>(navBackStackEntry, "CHARSET_PURPOSE_KEY")

        // Computed once on first composition and remembered. As a result, isInPanel (its negation)
        // stays fixed for this entry, while hasPreviousEntry below is re-evaluated on every
        // recomposition.
        val isOpenedFromBackStack by remember { mutableStateOf(navController.B() != null) }
        val hasPreviousEntry by rememberUpdatedState(navController.B() != null)

        // The editor is laid out inside DetailPaneContainer, using the given navigationSuiteType.
        DetailPaneContainer(navigationSuiteType) {
            // The route supplies groupId and parentGroupId. Back goes to popBackStack when
            // hasPreviousEntry is true, otherwise to dismissDetailPane. Navigation requests are
            // passed directly to navController.navigate.
            ComposeGroupEditorScreen(
                groupId = route.groupId,
                onEditingIdChanged = onEditingIdChanged,
                isInPanel = !isOpenedFromBackStack,
                canNavigateBack = hasPreviousEntry,
                parentGroupId = route.parentGroupId,
                isGroupSelected = isGroupSelected,
                selectedGroupId = selectedGroupId,
                selectedIdentityId = selectedIdentityId,
                mediator = mediator,
                result = result,
                identityPurpose = identityPurpose,
                selectedSshKeyId = selectedSshKeyId,
                sshKeyPurpose = sshKeyPurpose,
                selectedSnippetId = selectedSnippetId,
                colorSchemeResult = colorSchemeResult,
                colorSchemePurpose = colorSchemePurpose,
                charsetResult = charsetResult,
                charsetPurpose = charsetPurpose,
                onBackClick = {
                    if (hasPreviousEntry) navController.popBackStack() else dismissDetailPane()
                },
                onNavigationRequest = { navController.navigate(it) },
                onDataChanged = onDataChanged
            )
        }
    }
}
