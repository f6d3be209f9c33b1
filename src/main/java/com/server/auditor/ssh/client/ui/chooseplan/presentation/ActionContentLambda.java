/*
 * Renders the body of the progress screen inside the themed wrapper built in onCreateView. On each
 * run it reads the view model's screen-action flow and hands it to FlowEffects.collectEvents with
 * a remembered callback that turns each ScreenAction into navigation or finishing. It then
 * registers a remembered back callback that forwards to the view model, and only after that draws
 * the content through renderContentFrom. Both callbacks capture the screen field, so they touch no
 * other state.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import actions.ScreenAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import d.d_2;

import dt.m0_2;
import dt.s_2;

import flow.FlowEffects;

import iu.f_2;

import st.a_2;
import st.l_2;
import st.p_2;

import tt.t_2;

final class ActionContentLambda implements p_2 {
    final EndOfTrialCreateTeamTrialProgressScreen screen;

    /**
     * Maps one ScreenAction to a screen operation. NavigateToTrialStarted passes its Calendar to
     * navigateToTrialStartedFromAction, NavigateToOops opens the oops screen, and Finish ends the
     * activity. The two singletons are matched by equality, and any other action makes it throw
     * s_2 rather than be ignored.
     */
    private static final m0_2 handleScreenAction(EndOfTrialCreateTeamTrialProgressScreen screen, ScreenAction it) {
        t_2.f(it, "it");
        if (it instanceof ScreenAction.NavigateToTrialStarted) {
            EndOfTrialCreateTeamTrialProgressScreen.navigateToTrialStartedFromAction(
                screen,
                ((ScreenAction.NavigateToTrialStarted) it).getCalendar()
            );
        } else if (t_2.b(it, ScreenAction.NavigateToOops.INSTANCE)) {
            EndOfTrialCreateTeamTrialProgressScreen.navigateToOopsFromAction(screen);
        } else {
            if (!t_2.b(it, ScreenAction.Finish.INSTANCE)) {
                throw new s_2();
            }
            EndOfTrialCreateTeamTrialProgressScreen.finishFromAction(screen);
        }
        return m0_2.a;
    }

    /**
     * Back presses go to the view model's onBackPressed rather than straight to navigation, so the
     * view model decides what back does.
     */
    private static final m0_2 navigateBack(EndOfTrialCreateTeamTrialProgressScreen screen) {
        EndOfTrialCreateTeamTrialProgressScreen.viewModelOf(screen).onBackPressed();
        return m0_2.a;
    }

    public final void renderActions(Composer composer, int changed) {
        // Example: changed 6 gives 6 & 3 = 2, so when composer.h() is also true this run calls
        // composer.K() and sets nothing up. Changed 1 gives 1 and always takes the else branch.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                    -269764657,
                    changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialCreateTeamTrialProgressScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (EndOfTrialCreateTeamTrialProgressScreen.kt:72)"
                );
            }

            f_2 screenActionFlow = EndOfTrialCreateTeamTrialProgressScreen.viewModelOf(screen).getScreenActionFlow();
            // Remembered callbacks are only recreated when the screen instance changes.
            composer.U(5004770);
            boolean actionScreenChanged = composer.E(screen);
            EndOfTrialCreateTeamTrialProgressScreen actionScreen = screen;
            Object rememberedAction = composer.C();
            if (actionScreenChanged || rememberedAction == Composer.a.a()) {
                rememberedAction = (l_2) action -> handleScreenAction(actionScreen, (ScreenAction) action);
                composer.s(rememberedAction);
            }
            l_2 onAction = (l_2) rememberedAction;
            composer.O();
            // onAction, built from handleScreenAction, is the handler passed to
            // FlowEffects.collectEvents together with the view model's flow.
            FlowEffects.collectEvents(screenActionFlow, null, null, onAction, composer, 0, 6);
            composer.U(5004770);
            boolean backScreenChanged = composer.E(screen);
            EndOfTrialCreateTeamTrialProgressScreen backScreen = screen;
            Object rememberedBack = composer.C();
            if (backScreenChanged || rememberedBack == Composer.a.a()) {
                rememberedBack = (a_2) () -> navigateBack(backScreen);
                composer.s(rememberedBack);
            }
            a_2 onBack = (a_2) rememberedBack;
            composer.O();
            d_2.a(false, onBack, composer, 0, 1);
            EndOfTrialCreateTeamTrialProgressScreen.renderContentFrom(screen, composer, 0);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderActions((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }

    ActionContentLambda(EndOfTrialCreateTeamTrialProgressScreen screen) {
        this.screen = screen;
    }
}
