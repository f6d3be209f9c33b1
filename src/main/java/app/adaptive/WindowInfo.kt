package app.adaptive

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.Composable

/** The window's size classes and posture (adaptive.rememberWindowInfo) under the name the tab bar reads. */
@Composable
fun currentWindowInfo(): WindowAdaptiveInfo = adaptive.rememberWindowInfo()
