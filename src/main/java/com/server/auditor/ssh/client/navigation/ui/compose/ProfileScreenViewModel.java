package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The profile (settings) screen's state that the settings categories change: whether the font
 * style dialog, the debug panel or help and feedback is shown. One instance for the app.
 */
public final class ProfileScreenViewModel extends ViewModel {

    public static final Companion Companion = new Companion();

    private static ProfileScreenViewModel instance;

    private final MutableStateFlow<Boolean> showFontStyleDialog = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<Boolean> showDebugPanel = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<Boolean> showHelpAndFeedback = StateFlowKt.MutableStateFlow(false);

    /** The one instance, for Kotlin callers (which cannot reach the Companion field). */
    public static ProfileScreenViewModel getInstance() {
        return Companion.getInstance();
    }

    public StateFlow<Boolean> getShowFontStyleDialog() {
        return showFontStyleDialog;
    }

    public StateFlow<Boolean> getShowDebugPanel() {
        return showDebugPanel;
    }

    public StateFlow<Boolean> getShowHelpAndFeedback() {
        return showHelpAndFeedback;
    }

    public void updateShowFontStyleDialog(boolean show) {
        showFontStyleDialog.setValue(show);
    }

    public void updateShowDebugPanel(boolean show) {
        showDebugPanel.setValue(show);
    }

    public void updateShowHelpAndFeedback(boolean show) {
        showHelpAndFeedback.setValue(show);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized ProfileScreenViewModel getInstance() {
            if (instance == null) {
                instance = new ProfileScreenViewModel();
            }
            return instance;
        }
    }
}
