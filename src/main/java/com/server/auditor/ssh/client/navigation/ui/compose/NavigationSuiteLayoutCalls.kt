@file:JvmName("NavigationSuiteLayoutCalls")

package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.unit.Density

/**
 * Kotlin's form of the compiled NavigationSuiteLayoutKt.calculateLayout: the pane layout for the
 * window, with the default navigation items and no side-width state to update.
 */
fun calculateLayout(
    windowSize: WindowAdaptiveInfo,
    layoutType: NavigationSuiteType,
    sideWidth: Float,
    density: Density,
): PaneScaffoldDirective = NavigationSuiteLayoutKt.`calculateLayout$default`(
    windowSize, 0, layoutType.description, sideWidth, density, null, 0x22, null,
)
