@file:JvmName("ScreenSetupCalls")

package util

import android.content.Context
import androidx.compose.runtime.Composable
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars

/** A welcome-flow screen's set-up: dark system bar icons over its light background. */
@Composable
fun ScreenSetup() = ConfigureSystemBars(true)

/** Opens url in the browser (see links.openUrl). */
fun openUrl(context: Context, url: String) = links.openUrl(context, url)
