package com.server.auditor.ssh.client.navigation.ui.compose

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.server.auditor.ssh.client.R

/**
 * Shared set-up of screens hosted by the Compose navigation: the window insets of a fragment's
 * root view (none when the screen sits in a side panel of the list-detail layout), the system bar
 * appearance of full-screen composables, and links that leave the app.
 */
object ComposeNavigationHelper {
    /**
     * Pads the view by the system bars, unless the screen is shown in a panel, where the
     * surrounding layout has already done so. arguments are the destination's.
     */
    @JvmStatic
    fun applyArguments(view: View, @Suppress("UNUSED_PARAMETER") arguments: Bundle?, isInPanel: Boolean) {
        val inPanel = isInPanel
        val start = view.paddingLeft
        val top = view.paddingTop
        val end = view.paddingRight
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (inPanel) {
                v.setPadding(start, top, end, bottom)
            } else {
                v.setPadding(start + bars.left, top + bars.top, end + bars.right, bottom + bars.bottom)
            }
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    // The same set-up under the names the screens call it by.
    @JvmStatic
    fun setup(view: View, arguments: Bundle?, isInPanel: Boolean) = applyArguments(view, arguments, isInPanel)

    @JvmStatic
    fun setupRootView(view: View, arguments: Bundle?, isInPanel: Boolean) = applyArguments(view, arguments, isInPanel)

    @JvmStatic
    fun applyPanelLayout(view: View, arguments: Bundle?, isInPanel: Boolean) = applyArguments(view, arguments, isInPanel)

    @JvmStatic
    fun applyPanelMode(view: View, arguments: Bundle?, isInPanel: Boolean) = applyArguments(view, arguments, isInPanel)

    @JvmStatic
    fun configurePanelView(view: View, arguments: Bundle?, isInPanel: Boolean) = applyArguments(view, arguments, isInPanel)

    /** Opens the web page where a team vault is created. */
    @JvmStatic
    fun openBusinessVaultsPromo(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.business_vaults_new_vault_link)))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No browser: nothing to open the page with.
        }
    }

    /**
     * Makes the system bars' icons dark (for a light screen) or light, for a composable that
     * draws behind the bars.
     */
    @JvmStatic
    @Composable
    fun ConfigureSystemBars(lightBars: Boolean) {
        val view = LocalView.current
        SideEffect {
            val window = view.context.findActivity()?.window ?: return@SideEffect
            val controller = WindowCompat.getInsetsController(window, view)
            controller.isAppearanceLightStatusBars = lightBars
            controller.isAppearanceLightNavigationBars = lightBars
        }
    }

    // The same under the names the screens call it by.
    @JvmStatic
    @Composable
    fun ApplyScreenMode(lightBars: Boolean) = ConfigureSystemBars(lightBars)

    @JvmStatic
    @Composable
    fun ConfigureWindow(lightBars: Boolean) = ConfigureSystemBars(lightBars)

    @JvmStatic
    @Composable
    fun showTopBar(lightBars: Boolean) = ConfigureSystemBars(lightBars)

    @JvmStatic
    @Composable
    fun setupNavigation(lightBars: Boolean) = ConfigureSystemBars(lightBars)

    @JvmStatic
    @Composable
    fun applySystemBars(lightBars: Boolean) = ConfigureSystemBars(lightBars)

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
