/*
 * Moxy view state for ActionView. Each interface call is wrapped in a command, recorded in
 * viewCommands, forwarded to every attached view and then settled by the command's strategy. While
 * no view is attached the command stays recorded, so Moxy can replay it to a view that attaches
 * later. Each nested command's apply calls the same ActionView method as the wrapper that created
 * it, so a replay repeats the original call.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SecureVaultFlowViewState extends MvpViewState<ActionView> implements ActionView {
    @Override
    public void showEmpty() {
        NavigateToSecureSyncSetupScreenCommand command = new NavigateToSecureSyncSetupScreenCommand();

        // The command is recorded before the view check, so it is kept even when no view is
        // attached.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which leaves the command queued for replay when a view
        // attaches.
        if (hasNotView())
            return;

        for (ActionView view : views)
            view.showEmpty();

        // Lets the strategy settle the command after every view has received it.
        viewCommands.afterApply(command);
    }

    @Override
    public void onSaveClicked() {
        InitViewCommand command = new InitViewCommand();

        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ActionView view : views)
            view.onSaveClicked();

        viewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        FinishFlowCommand command = new FinishFlowCommand();

        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ActionView view : views)
            view.showError();

        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {
        NavigateToSecureVaultScreenCommand command = new NavigateToSecureVaultScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ActionView view : views)
            view.closeScreen();

        viewCommands.afterApply(command);
    }


    public class NavigateToSecureSyncSetupScreenCommand extends ViewCommand<ActionView> {
        NavigateToSecureSyncSetupScreenCommand() {
            // OneExecutionStateStrategy applies this command once and then discards it, so a view
            // that reattaches does not receive it again.
            super("navigateToSecureSyncSetupScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ActionView view) {
            view.showEmpty();
        }
    }


    public class InitViewCommand extends ViewCommand<ActionView> {
        InitViewCommand() {
            // AddToEndSingleStrategy keeps only the latest command of this type at the end of the
            // queue, so it is replayed on each reattach.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ActionView view) {
            view.onSaveClicked();
        }
    }


    public class FinishFlowCommand extends ViewCommand<ActionView> {
        FinishFlowCommand() {
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ActionView view) {
            view.showError();
        }
    }

    public class NavigateToSecureVaultScreenCommand extends ViewCommand<ActionView> {
        NavigateToSecureVaultScreenCommand() {
            super("navigateToSecureVaultScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ActionView view) {
            view.closeScreen();
        }
    }


}
