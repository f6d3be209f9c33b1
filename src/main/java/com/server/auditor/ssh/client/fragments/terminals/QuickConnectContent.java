package com.server.auditor.ssh.client.fragments.terminals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The connections list's quick-connect content: the quick connect screen, shown while the view
 * model's showQuickConnect is true; dismissing it sets that back to false.
 */
class QuickConnectContent implements Function2<Composer, Integer, Unit> {
    private final TerminalsRecyclerFragmentViewMode viewModel;
    private final State<Boolean> showQuickConnect;

    QuickConnectContent(TerminalsRecyclerFragmentViewMode viewModel, State<Boolean> showQuickConnect) {
        this.viewModel = viewModel;
        this.showQuickConnect = showQuickConnect;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        boolean visible = Boolean.TRUE.equals(showQuickConnect.getValue());
        QuickConnectScreenKt.QuickConnectScreen(visible, () -> {
            viewModel.updateShowQuickConnect(false);
            return Unit.INSTANCE;
        }, (androidx.compose.runtime.l_2) composer, 0);
        return Unit.INSTANCE;
    }
}
