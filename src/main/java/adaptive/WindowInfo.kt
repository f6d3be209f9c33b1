package adaptive

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable

/** The window's size classes and posture, as screens read them to pick a layout. */
@Composable
fun rememberWindowInfo(): WindowAdaptiveInfo = currentWindowAdaptiveInfo()
