/*
 * Shows the settings fragment inside a scaffold and lays three dialogs over it. Whether each
 * dialog is shown comes from the app-wide ProfileScreenViewModel flows, and each dismiss callback
 * sets its flag back to false. The font style dialog's confirm callback writes the chosen values
 * into the app preferences. It then asks the live settings fragment, captured through
 * AndroidFragment's onUpdate, to redraw its font summary.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.terminal.TerminalColorSchemes
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import terminal.settings.SettingsFragment

/**
 * The profile (settings) screen: the bar of ComposableSingletons$ProfileScreenKt above the
 * settings list, and the font style dialog, help and the debug panel while the settings ask
 * for them through the profile view model. A chosen font size and colour scheme are stored where new terminal sessions
 * read them, and the font summary is redrawn.
 */
@Composable
fun ProfileScreen(viewModel: ProfileScreenViewModel = ProfileScreenViewModel.getInstance()) {
    val showFontStyleDialog by viewModel.showFontStyleDialog.collectAsStateWithLifecycle()
    val showHelpAndFeedback by viewModel.showHelpAndFeedback.collectAsStateWithLifecycle()
    val showDebugPanel by viewModel.showDebugPanel.collectAsStateWithLifecycle()
    // Null until AndroidFragment reports the fragment, so a font choice saved before then is
    // stored but triggers no refresh.
    var settingsFragment by remember { mutableStateOf<SettingsFragment?>(null) }
    Scaffold(topBar = { ProfileScreenComposables.INSTANCE.barSlot.invoke(currentComposer, 0) }) { innerPaddings ->
        AndroidFragment<SettingsFragment>(
            modifier = Modifier.padding(innerPaddings).fillMaxSize(),
            onUpdate = { settingsFragment = it }
        )
    }
    val preferences = TermiusStorage.getInstance().preferences
    val defaultScheme = TerminalColorSchemes.companion.defaultScheme.name
    // The current scheme is read from color_scheme_settings. A missing key, or a null result,
    // falls back to the default scheme's name.
    FontStyleDialogKt.FontStyleDialog(
        showFontStyleDialog,
        { viewModel.updateShowFontStyleDialog(false) },
        preferences.getString("color_scheme_settings", defaultScheme) ?: defaultScheme,
        defaultScheme,
        { fontSize: Any?, colorScheme: Any?, typeface: Any? ->
            val editor = preferences.edit()
            // Each value is written only when non-null, as its string form, so a null leaves that
            // key's stored value as it was. A typeface counts only when it is a TypefaceModel with
            // a non-null path.
            fontSize?.let { editor.putString("fontSize", it.toString()) }
            colorScheme?.let { editor.putString("color_scheme_settings", it.toString()) }
            (typeface as? TypefaceModel)?.path?.let { editor.putString("fontTerminal", it) }
            // apply updates the in-memory preferences at once and writes to disk later, so reads
            // made by the refresh just after already see the new values.
            editor.apply()
            settingsFragment?.refreshFontSettings()
        },
        Modifier,
        null,
        currentComposer,
        0,
        96,
    )
    HelpAndFeedbackScreenKt.HelpAndFeedbackScreen(showHelpAndFeedback, { viewModel.updateShowHelpAndFeedback(false) }, currentComposer, 0)
    DebugPanelDialogKt.DebugPanelDialog(showDebugPanel, { viewModel.updateShowDebugPanel(false) }, Modifier, currentComposer, 0, 0)
}
