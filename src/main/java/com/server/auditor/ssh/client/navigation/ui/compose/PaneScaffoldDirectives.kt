package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Pane layout of the list-detail screens (hosts, known hosts, port forwarding, snippets, keychain):
// one pane where the app shows a bottom navigation bar (narrow windows), list and detail side by
// side otherwise. Widths come in pixels and are turned into dp with the screen's density.

private fun listDetailDirective(navigationSuiteType: NavigationSuiteType, listPaneWidth: Dp, paneSpacing: Dp) =
    PaneScaffoldDirective(
        maxHorizontalPartitions = if (navigationSuiteType == NavigationSuiteType.NavigationBar) 1 else 2,
        horizontalPartitionSpacerSize = paneSpacing,
        maxVerticalPartitions = 1,
        verticalPartitionSpacerSize = 0.dp,
        defaultPanePreferredWidth = listPaneWidth,
        excludedBounds = emptyList(),
    )

private val DefaultListPaneWidth = 360.dp

fun calculateHostsScaffoldDirective(
    adaptiveInfo: WindowAdaptiveInfo,
    navigationSuiteType: NavigationSuiteType,
    listPaneWidth: Float,
    density: Density,
    paneExpansionState: PaneExpansionState,
): PaneScaffoldDirective = listDetailDirective(navigationSuiteType, with(density) { listPaneWidth.toDp() }, 0.dp)

/**
 * The list pane's width, or the space between the panes, is given by name; the expansion state
 * comes under either of its names.
 */
fun calculatePaneScaffoldDirective(
    windowAdaptiveInfo: WindowAdaptiveInfo,
    navigationSuiteType: NavigationSuiteType,
    density: Density,
    listPaneWidth: Float? = null,
    paneSpacing: Float = 0f,
    expansionState: PaneExpansionState? = null,
    paneExpansionState: PaneExpansionState? = null,
): PaneScaffoldDirective = with(density) {
    listDetailDirective(navigationSuiteType, listPaneWidth?.toDp() ?: DefaultListPaneWidth, paneSpacing.toDp())
}

/** elevation: the detail pane's elevation, in pixels, kept as the space between the panes. */
fun calculateScaffoldDirective(
    adaptiveInfo: WindowAdaptiveInfo,
    navigationSuiteType: NavigationSuiteType,
    elevation: Float,
    density: Density,
    paneExpansionState: PaneExpansionState,
): PaneScaffoldDirective = listDetailDirective(navigationSuiteType, DefaultListPaneWidth, with(density) { elevation.toDp() })

fun createPaneScaffoldDirective(
    windowAdaptiveInfo: WindowAdaptiveInfo,
    navigationSuiteType: NavigationSuiteType,
    panePreferredWidth: Float,
    density: Density,
    paneExpansionState: PaneExpansionState,
): PaneScaffoldDirective = listDetailDirective(navigationSuiteType, with(density) { panePreferredWidth.toDp() }, 0.dp)
