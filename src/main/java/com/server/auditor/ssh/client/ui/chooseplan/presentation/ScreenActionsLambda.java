/*
 * The composable body that onCreateView places inside AppTheme. It collects the view model's
 * screen-action flow and maps each action to a navigation helper on ProcessingPurchaseScreen. It
 * routes system back presses to the view model, then draws ScreenContent. Both handlers are kept
 * in the composer's remembered slots and reused across recompositions.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import action.ScreenAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import d.d_2;

import dt.m0_2;
import dt.s_2;

import events.EventsKt;

import iu.f_2;

import st.a_2;
import st.l_2;
import st.p_2;

import tt.t_2;

final class ScreenActionsLambda implements p_2 {

    /**
     * Every handler and helper call goes through this fragment reference, using the static
     * accessors on ProcessingPurchaseScreen.
     */
    final ProcessingPurchaseScreen screen;

    public final void renderActions(Composer composer, int $changed) {
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1140321483,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ProcessingPurchaseScreen.kt:67)"
                );
            }

            // The flow is fetched from the view model on every composition; only the handler below
            // is remembered.
            f_2 screenActionFlow = ProcessingPurchaseScreen.viewModelOf(screen).getScreenActionFlow();
            composer.U(5004770);
            // The handler is rebuilt when composer.E(screen) returns true or the slot is still
            // empty, as on first composition. Otherwise ObserveEvents receives the same stored
            // lambda instance.
            boolean shouldHandle = composer.E(screen);
            Object handler = composer.rememberedValue();
            if (shouldHandle || handler == Composer.Companion.getEmpty()) {
                handler = (l_2<ScreenAction, m0_2>) action -> handleScreenAction(screen, (ScreenAction) action);
                composer.updateRememberedValue(handler);
            }

            composer.O();

            EventsKt.ObserveEvents(
                screenActionFlow,
                null,
                null,
                (l_2) handler,
                composer,
                0,
                6
            );
            composer.U(5004770);
            // Same remember pattern for the back handler, keyed on the same screen reference.
            boolean shouldUpdateBackHandler = composer.E(screen);
            Object backHandler = composer.rememberedValue();
            if (shouldUpdateBackHandler || backHandler == Composer.Companion.getEmpty()) {
                backHandler = (a_2<m0_2>) () -> handleBackPress(screen);
                composer.updateRememberedValue(backHandler);
            }

            composer.O();
            d_2.a(
                false,
                (a_2<m0_2>) backHandler,
                composer,
                0,
                1
            );
            // The content is drawn after both handlers are registered, with $changed 0.
            ProcessingPurchaseScreen.renderContentStatic(screen, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Any ScreenAction.Subscription instance leads to the thanks screen. The EndOfTrial singleton,
     * matched with t_2.b, leads to the end-of-trial screen. Any other action throws s_2 instead of
     * being ignored.
     */
    private static final m0_2 handleScreenAction(ProcessingPurchaseScreen screen, ScreenAction it) {
        if (it instanceof ScreenAction.Subscription) {
            ProcessingPurchaseScreen.navigateToSubscription(screen);
        } else {
            if (!t_2.b(it, ScreenAction.EndOfTrial.INSTANCE)) {
                throw new s_2();
            }

            ProcessingPurchaseScreen.navigateToEndOfTrial(screen);
        }

        return m0_2.a;
    }

    /**
     * Back presses navigate nothing here; the view model decides the outcome, which presumably
     * returns as a screen action.
     */
    private static final m0_2 handleBackPress(ProcessingPurchaseScreen screen) {
        ProcessingPurchaseScreen.viewModelOf(screen).onBackPressed();
        return m0_2.a;
    }

   @Override
   public Object invoke(Object composer, Object changed) {
        renderActions((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
   }

    ScreenActionsLambda(ProcessingPurchaseScreen $receiver) {
        this.screen = $receiver;
    }

}
