package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.r1_2
import app.snippets.registerSelectSnippetRoute
import keychain.registerIdentitySelectRoute
import portforwarding.portForwardingRuleEditorScreen

/*
 * The hosts detail pane's destinations under the names that registerHostsNavGraph calls; each hands
 * on to the screen that registers its route. The screens of the host info and environment
 * variables are not in the build yet: their destinations register nothing until they are.
 */

fun NavGraphBuilder.registerEditHostDestination(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = registerEditHostRoute(navController, { onEditingIdChanged(it?.toLong()) }, navigationSuiteType, onDataChanged, dismissDetailPane)

fun NavGraphBuilder.registerEditGroupDestination(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = registerEditGroupRoute(navController, { onEditingIdChanged(it?.toLong()) }, navigationSuiteType.description, onDataChanged, dismissDetailPane)

/** The port-forwarding rule editor, as the port-forwarding detail pane registers it. */
fun NavGraphBuilder.registerEditRuleDestination(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = portForwardingRuleEditorScreen(navController, onEditingIdChanged, navigationSuiteType, onDataChanged, dismissDetailPane)

fun NavGraphBuilder.registerHostInfoDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType) = Unit

fun NavGraphBuilder.registerGroupPickerDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onSelectedGroup: (Long?) -> Unit,
    dismissDetailPane: () -> Unit,
) = GroupSelectScreenKt.registerGroupSelectRoute(
    this, navController as r1_2, navigationSuiteType.description, { onSelectedGroup(it as Long?) }, { dismissDetailPane() }
)

/** The tag picker; the chosen tag ids go back to the editor under "selected_tags". */
fun NavGraphBuilder.registerTagsDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType) =
    TagSelectScreenKt.registerTagSelectRoute(this, navController, navigationSuiteType.description)

/** The identity picker, as the keychain's pane registers it. */
fun NavGraphBuilder.registerIdentityDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = registerIdentitySelectRoute(navController, navigationSuiteType)

fun NavGraphBuilder.registerProxyDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = registerEditProxyRoute(navController, navigationSuiteType, dismissDetailPane)

/** The jump-host chain editor and its host picker. */
fun NavGraphBuilder.registerHostChainDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    registerEditChainHostRoute(navController, navigationSuiteType, dismissDetailPane)
    registerChainHostSelectRoute(navController, navigationSuiteType, dismissDetailPane)
}

fun NavGraphBuilder.registerEnvironmentVariablesDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = Unit

/** The snippet picker of a host's startup snippet; the pick goes back under "selected_snippet_id". */
fun NavGraphBuilder.registerStartupSnippetDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = registerSelectSnippetRoute(navController, navigationSuiteType, {}, dismissDetailPane)

/** The charset and colour-scheme pickers of a host's terminal settings. */
fun NavGraphBuilder.registerHostSettingsDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    CharsetManagerScreenKt.registerCharsetManagerRoute(this, navController as r1_2, navigationSuiteType.description) { dismissDetailPane() }
    ComposeColorSchemeManagerScreenKt.registerColorSchemeManagerRoute(this, navController, navigationSuiteType.description) { dismissDetailPane() }
}
