/*
 * Replays survey screen commands to attached views through Moxy, so calls made while no view is
 * attached are not lost. Each interface method wraps its arguments in a command, registers it with
 * viewCommands.beforeApply, calls every attached view directly, then marks it done with
 * afterApply; with no view the method returns early and the command waits in the queue for the
 * next attach. Commands tagged AddToEndSingleStrategy keep only their latest instance for replay,
 * while OneExecutionStateStrategy ones are delivered once and then dropped.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IntroductoryOfferSurveyViewState extends MvpViewState<IntroductoryOfferSurveyView> implements IntroductoryOfferSurveyView {
    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        // Registering before checking for views is what lets a call made while detached reach a
        // view that attaches later.
        viewCommands.beforeApply(initViewCommand);
        // Returning here skips afterApply, so a one-shot command stays pending rather than being
        // consumed.
        if (hasNotView()) return;
        for (IntroductoryOfferSurveyView view : views)
            view.initView();
        // afterApply lets the strategy drop or keep the command now that every attached view has
        // received it.
        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void updateContinueButtonState(boolean isContinueButtonEnabled) {
        UpdateContinueButtonStateCommand updateContinueButtonStateCommand = new UpdateContinueButtonStateCommand(isContinueButtonEnabled);
        viewCommands.beforeApply(updateContinueButtonStateCommand);
        if (hasNotView()) return;
        for (IntroductoryOfferSurveyView view : views)
            view.updateContinueButtonState(isContinueButtonEnabled);
        viewCommands.afterApply(updateContinueButtonStateCommand);
    }

    @Override
    public void selectAppUsageType(IntroductoryOfferSurvey.AppUsageType appUsageType) {
        SelectAppUsageTypeCommand selectAppUsageTypeCommand = new SelectAppUsageTypeCommand(appUsageType);
        viewCommands.beforeApply(selectAppUsageTypeCommand);
        if (hasNotView()) return;
        for (IntroductoryOfferSurveyView view : views)
            view.selectAppUsageType(appUsageType);
        viewCommands.afterApply(selectAppUsageTypeCommand);
    }

    @Override
    public void navigateToNextSurveyStage() {
        NavigateToNextStageCommand navigateToNextStageCommand = new NavigateToNextStageCommand();
        viewCommands.beforeApply(navigateToNextStageCommand);
        if (hasNotView()) return;
        for (IntroductoryOfferSurveyView view : views)
            view.navigateToNextSurveyStage();
        viewCommands.afterApply(navigateToNextStageCommand);
    }

    @Override
    public void sendSelectedAppUsageType(IntroductoryOfferSurvey.AppUsageType appUsageType) {
        SendAppUsageTypeInfoCommand sendAppUsageTypeInfoCommand = new SendAppUsageTypeInfoCommand(appUsageType);
        viewCommands.beforeApply(sendAppUsageTypeInfoCommand);
        if (hasNotView()) return;
        for (IntroductoryOfferSurveyView view : views)
            view.sendSelectedAppUsageType(appUsageType);
        viewCommands.afterApply(sendAppUsageTypeInfoCommand);
    }

    public class InitViewCommand extends ViewCommand<IntroductoryOfferSurveyView> {
        InitViewCommand() {
            // Under AddToEndSingleStrategy a newer initView command replaces an older queued one,
            // and the latest one is replayed on every reattach.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IntroductoryOfferSurveyView mvpView) {
            mvpView.initView();
        }
    }

    public class UpdateContinueButtonStateCommand extends ViewCommand<IntroductoryOfferSurveyView> {
        /**
         * The flag is captured so that a replay after the view is recreated restores the same
         * enabled state.
         */
        public final boolean enabled;

        UpdateContinueButtonStateCommand(boolean enabled) {
            super("updateContinueButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(IntroductoryOfferSurveyView mvpView) {
            mvpView.updateContinueButtonState(enabled);
        }
    }

    public class SelectAppUsageTypeCommand extends ViewCommand<IntroductoryOfferSurveyView> {
        public final IntroductoryOfferSurvey.AppUsageType appUsageType;

        SelectAppUsageTypeCommand(IntroductoryOfferSurvey.AppUsageType appUsageType) {
            // With one execution, a selection is delivered once, so recreating the view does not
            // apply a stale selection again.
            super("selectAppUsageType", OneExecutionStateStrategy.class);
            this.appUsageType = appUsageType;
        }

        @Override
        public void apply(IntroductoryOfferSurveyView mvpView) {
            mvpView.selectAppUsageType(appUsageType);
        }
    }

    public class NavigateToNextStageCommand extends ViewCommand<IntroductoryOfferSurveyView> {
        NavigateToNextStageCommand() {
            // Navigation must happen once; replaying it on reattach would advance the survey a
            // second time.
            super("navigateToNextSurveyStage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntroductoryOfferSurveyView mvpView) {
            mvpView.navigateToNextSurveyStage();
        }
    }

    public class SendAppUsageTypeInfoCommand extends ViewCommand<IntroductoryOfferSurveyView> {
        public final IntroductoryOfferSurvey.AppUsageType appUsageType;

        SendAppUsageTypeInfoCommand(IntroductoryOfferSurvey.AppUsageType appUsageType) {
            // This command is also one-shot, so the chosen usage type is handed to the view once
            // per call even if the view is recreated.
            super("sendSelectedAppUsageTypeInfo", OneExecutionStateStrategy.class);
            this.appUsageType = appUsageType;
        }

        @Override
        public void apply(IntroductoryOfferSurveyView mvpView) {
            mvpView.sendSelectedAppUsageType(appUsageType);
        }
    }
}
