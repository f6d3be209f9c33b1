/*
 * Records the three calls of the trial-extension-rejected screen as Moxy commands, each with its
 * own class, and forwards them to every attached view. initView uses AddToEndSingleStrategy, which
 * replaces a queued command of the same class, so a later view is set up again once. The two
 * actions use OneExecutionStateStrategy and are held only until a view has run them.
 */
package com.server.auditor.ssh.client.contracts.teamtrial;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TeamTrialExtensionRejectedViewState extends MvpViewState<TeamTrialExtensionRejectedView> implements TeamTrialExtensionRejectedView {

    @Override
    public void initView() {
        // The command is queued first: with no view attached it stays for the next view, which
        // runs it when it attaches.
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TeamTrialExtensionRejectedView view : views) {
            view.initView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void performPrimaryAction() {
        PerformPrimaryActionCommand command = new PerformPrimaryActionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TeamTrialExtensionRejectedView view : views) {
            view.performPrimaryAction();
        }
        // Here afterApply removes the action from the queue, so it is not run again for a view
        // that attaches later.
        viewCommands.afterApply(command);
    }

    @Override
    public void performSecondaryAction() {
        PerformSecondaryActionCommand command = new PerformSecondaryActionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TeamTrialExtensionRejectedView view : views) {
            view.performSecondaryAction();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The tag initView and the strategy class go to ViewCommand; apply is what a late view runs on
     * replay.
     */
    public class InitViewCommand extends ViewCommand<TeamTrialExtensionRejectedView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamTrialExtensionRejectedView view) {
            view.initView();
        }
    }

    public class PerformPrimaryActionCommand extends ViewCommand<TeamTrialExtensionRejectedView> {
        PerformPrimaryActionCommand() {
            super("performPrimaryAction", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamTrialExtensionRejectedView view) {
            view.performPrimaryAction();
        }
    }

    public class PerformSecondaryActionCommand extends ViewCommand<TeamTrialExtensionRejectedView> {
        PerformSecondaryActionCommand() {
            super("performSecondaryAction", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamTrialExtensionRejectedView view) {
            view.performSecondaryAction();
        }
    }
}
