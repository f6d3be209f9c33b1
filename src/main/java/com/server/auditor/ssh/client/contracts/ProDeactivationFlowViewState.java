/*
 * Records each DeactivationFlowView call as a Moxy command and forwards it to every attached view,
 * so a call made while no view is attached is kept and replayed when one attaches. Each public
 * method builds its command and passes it to viewCommands.beforeApply. It returns early if no view
 * is attached, otherwise calls the same method on every attached view and then calls afterApply.
 * The strategy each command declares decides what stays queued: initView keeps only its latest
 * entry for later views, while the navigation and close commands run once.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ProDeactivationFlowViewState extends MvpViewState<DeactivationFlowView> implements DeactivationFlowView {

    @Override
    public void navigateToProSuccessfullyDeactivatedScreen() {
        NavigateToProSuccessfullyDeactivatedScreenCommand command = new NavigateToProSuccessfullyDeactivatedScreenCommand();
        // The command is queued before the view check so that a call made with no view attached is
        // not lost and is applied when a view attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeactivationFlowView view : views) {
            view.navigateToProSuccessfullyDeactivatedScreen();
        }
        // afterApply lets the command's strategy drop a one-shot command once it has reached the
        // views, so the navigation is not repeated when a view reattaches.
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToRequestExtensionScreen() {
        NavigateToRequestExtensionScreenCommand command = new NavigateToRequestExtensionScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeactivationFlowView view : views) {
            view.navigateToRequestExtensionScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeactivationFlowView view : views) {
            view.initView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeactivationFlowView view : views) {
            view.navigateBack();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void closeFlow() {
        CloseFlowCommand command = new CloseFlowCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeactivationFlowView view : views) {
            view.closeFlow();
        }
        viewCommands.afterApply(command);
    }

    public class InitViewCommand extends ViewCommand<DeactivationFlowView> {
        InitViewCommand() {
            // AddToEndSingleStrategy keeps only the newest initView command in the queue, so a
            // view attaching later is initialised once, not once per earlier call.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DeactivationFlowView view) {
            view.initView();
        }
    }

    public class NavigateToRequestExtensionScreenCommand extends ViewCommand<DeactivationFlowView> {
        NavigateToRequestExtensionScreenCommand() {
            // OneExecutionStateStrategy removes the command after it has been applied, so a
            // recreated view does not open this screen again.
            super("navigateToRequestExtensionScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeactivationFlowView view) {
            view.navigateToRequestExtensionScreen();
        }
    }

    public class CloseFlowCommand extends ViewCommand<DeactivationFlowView> {
        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeactivationFlowView view) {
            view.closeFlow();
        }
    }

    public class NavigateBackCommand extends ViewCommand<DeactivationFlowView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeactivationFlowView view) {
            view.navigateBack();
        }
    }

    public class NavigateToProSuccessfullyDeactivatedScreenCommand extends ViewCommand<DeactivationFlowView> {
        NavigateToProSuccessfullyDeactivatedScreenCommand() {
            super("navigateToProSuccessfullyDeactivatedScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeactivationFlowView view) {
            view.navigateToProSuccessfullyDeactivatedScreen();
        }
    }
}
