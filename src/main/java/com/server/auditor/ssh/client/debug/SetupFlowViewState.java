/*
 * Records and forwards every SetupFlowView call through Moxy's view-state layer. Each override
 * wraps its call in a matching nested ViewCommand, passes it to viewCommands.beforeApply, calls
 * the same method on every attached view, then passes it to afterApply. The tag and strategy class
 * given to each command's constructor decide how long it stays queued: initViews uses
 * AddToEndSingleStrategy and the others use OneExecutionStateStrategy. Queued commands are
 * replayed through each command's apply method when a view attaches.
 */
package com.server.auditor.ssh.client.debug;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SetupFlowViewState extends MvpViewState<SetupFlowView> implements SetupFlowView {

    @Override
    public void markFailed() {
        MarkFailedCommand markFailedCommand = new MarkFailedCommand();
        // beforeApply runs before the attached-view check so the command is queued even when no
        // view is present; otherwise a call made while the screen is detached would be lost.
        viewCommands.beforeApply(markFailedCommand);

        // With no view attached the method returns before afterApply, so a one-execution command
        // stays queued and runs once on the next view that attaches.
        if (hasNotView()) return;

        // views may hold several attached views; each receives the call directly, not through the
        // command's apply.
        for (SetupFlowView view : views) {
            view.markFailed();
        }

        // afterApply lets the strategy drop a one-execution command now that it was delivered, so
        // a view reattached later does not see markFailed again.
        viewCommands.afterApply(markFailedCommand);
    }

    @Override
    public void showProgress() {
        // Example: showProgress then hideProgress while detached leaves both queued; on attach the
        // view gets showProgress and then hideProgress, in call order, and both are then removed.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (SetupFlowView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void markSuccess() {
        MarkSuccessCommand markSuccessCommand = new MarkSuccessCommand();
        viewCommands.beforeApply(markSuccessCommand);

        if (hasNotView()) return;

        for (SetupFlowView view : views) {
            view.markSuccess();
        }

        viewCommands.afterApply(markSuccessCommand);
    }

    @Override
    public void addPasswordStep() {
        AddPasswordStepCommand addPasswordStepCommand = new AddPasswordStepCommand();
        viewCommands.beforeApply(addPasswordStepCommand);

        if (hasNotView()) return;

        for (SetupFlowView view : views) {
            view.addPasswordStep();
        }

        viewCommands.afterApply(addPasswordStepCommand);
    }

    @Override
    public void addInteractiveStep() {
        AddInteractiveStepCommand addInteractiveStepCommand = new AddInteractiveStepCommand();
        viewCommands.beforeApply(addInteractiveStepCommand);

        if (hasNotView()) return;

        for (SetupFlowView view : views) {
            view.addInteractiveStep();
        }

        viewCommands.afterApply(addInteractiveStepCommand);
    }

    @Override
    public void initViews() {
        // initViews follows the same pattern, but its strategy keeps the command queued after
        // delivery; see InitViewsCommand.
        InitViewsCommand initViewsCommand = new InitViewsCommand();
        viewCommands.beforeApply(initViewsCommand);

        if (hasNotView()) return;

        for (SetupFlowView view : views) {
            view.initViews();
        }

        viewCommands.afterApply(initViewsCommand);
    }

    @Override
    public void addKeyStep() {
        AddKeyStepCommand addKeyStepCommand = new AddKeyStepCommand();
        viewCommands.beforeApply(addKeyStepCommand);

        if (hasNotView()) return;

        for (SetupFlowView view : views) {
            view.addKeyStep();
        }

        viewCommands.afterApply(addKeyStepCommand);
    }

    @Override
    public void addIdentityStep() {
        AddIdentityStepCommand addIdentityStepCommand = new AddIdentityStepCommand();
        viewCommands.beforeApply(addIdentityStepCommand);

        if (hasNotView()) return;

        for (SetupFlowView view : views) {
            view.addIdentityStep();
        }

        viewCommands.afterApply(addIdentityStepCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (SetupFlowView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void addFingerprintStep() {
        AddFingerprintStepCommand addFingerprintStepCommand = new AddFingerprintStepCommand();
        viewCommands.beforeApply(addFingerprintStepCommand);

        if (hasNotView()) return;

        for (SetupFlowView view : views) {
            view.addFingerprintStep();
        }

        viewCommands.afterApply(addFingerprintStepCommand);
    }

    /**
     * Tag "initViews" with AddToEndSingleStrategy: a new call replaces any earlier queued
     * initViews and moves it to the end, and that single copy stays queued so each newly attached
     * view is initialised again.
     */
    public class InitViewsCommand extends ViewCommand<SetupFlowView> {
        InitViewsCommand() {
            super("initViews", AddToEndSingleStrategy.class);
        }

        /**
         * apply is what replays the queued command to a view; live calls go through the overrides
         * above instead.
         */
        @Override
        public void apply(SetupFlowView mvpView) {
            mvpView.initViews();
        }
    }

    /**
     * Each step, progress and result command uses OneExecutionStateStrategy: it is appended on
     * every call, so two addKeyStep calls while detached are both replayed, and it is removed once
     * delivered.
     */
    public class AddFingerprintStepCommand extends ViewCommand<SetupFlowView> {
        AddFingerprintStepCommand() {
            super("addFingerprintStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetupFlowView mvpView) {
            mvpView.addFingerprintStep();
        }
    }

    public class AddIdentityStepCommand extends ViewCommand<SetupFlowView> {
        AddIdentityStepCommand() {
            super("addIdentityStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetupFlowView mvpView) {
            mvpView.addIdentityStep();
        }
    }

    public class AddPasswordStepCommand extends ViewCommand<SetupFlowView> {
        AddPasswordStepCommand() {
            super("addPasswordStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetupFlowView mvpView) {
            mvpView.addPasswordStep();
        }
    }

    public class AddKeyStepCommand extends ViewCommand<SetupFlowView> {
        AddKeyStepCommand() {
            super("addKeyStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetupFlowView mvpView) {
            mvpView.addKeyStep();
        }
    }

    public class AddInteractiveStepCommand extends ViewCommand<SetupFlowView> {
        AddInteractiveStepCommand() {
            super("addInteractiveStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetupFlowView mvpView) {
            mvpView.addInteractiveStep();
        }
    }

    public class ShowProgressCommand extends ViewCommand<SetupFlowView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetupFlowView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<SetupFlowView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetupFlowView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class MarkSuccessCommand extends ViewCommand<SetupFlowView> {
        MarkSuccessCommand() {
            super("markSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetupFlowView mvpView) {
            mvpView.markSuccess();
        }
    }

    /**
     * Delivered once per call and then dropped from the queue, so a recreated view does not show
     * the failure again.
     */
    public class MarkFailedCommand extends ViewCommand<SetupFlowView> {
        MarkFailedCommand() {
            super("markFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetupFlowView mvpView) {
            mvpView.markFailed();
        }
    }
}
