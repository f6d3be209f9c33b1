/*
 * Root of the screen's composition, run inside AppTheme. It feeds the view model's screen action
 * flow to ScreenActionEffect, where a Finish event finishes the host activity. It routes back
 * presses and Done clicks to the view model, and reads the UI state to pass the days-left count
 * and extended-until date to the screen's Content. Each callback is remembered against the screen
 * instance, so recompositions reuse it until the screen object changes.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import d.d_2;

import dt.m0_2;
import dt.s_2;

import effect.ScreenActionEffectKt;

import event.ScreenEvent;

import iu.f_2;

import java.util.Calendar;

import plan.UiState;

import st.a_2;
import st.l_2;
import st.p_2;

import tt.t_2;

final class ScreenStateLambda implements p_2 {
    final ProTrialSuccessfullyExtendedScreen screen;

    public static m0_2 onScreenEventBridge(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, ScreenEvent event) {
        return onScreenEvent(proTrialSuccessfullyExtendedScreen, event);
    }

    private static final m0_2 onScreenEvent(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, ScreenEvent it) {
        t_2.f(it, "it");
        // Any event other than ScreenEvent.Finish throws s_2, so every new ScreenEvent type needs
        // its own branch here.
        if (!(it instanceof ScreenEvent.Finish)) {
            throw new s_2();
        }
        ProTrialSuccessfullyExtendedScreen.finishScreen(proTrialSuccessfullyExtendedScreen);
        return m0_2.a;
    }

    /**
     * Back presses go to the view model instead of finishing the screen here.
     */
    private static final m0_2 onBackPressed(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        ProTrialSuccessfullyExtendedScreen.viewModelOf(proTrialSuccessfullyExtendedScreen).onBackPressed();
        return m0_2.a;
    }

    private static final UiState uiStateOf(State state) {
        return (UiState) state.getValue();
    }

    private static final m0_2 onDoneButtonClicked(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        ProTrialSuccessfullyExtendedScreen.viewModelOf(proTrialSuccessfullyExtendedScreen).onDoneButtonClicked();
        return m0_2.a;
    }

    public final void Content(Composer composer, int i) {
        // The body runs unless the low two flag bits equal 2 and the composer is skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(646849621, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ProTrialSuccessfullyExtendedScreen.kt:81)");
            }
            f_2 screenActionFlow = ProTrialSuccessfullyExtendedScreen.viewModelOf(this.screen).getScreenActionFlow();
            composer.U(5004770);
            boolean changedInstance = composer.changedInstance(this.screen);
            ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen = this.screen;
            Object rememberedValue = composer.rememberedValue();
            // The lambda is rebuilt only when changedInstance reports a different screen, or on
            // first composition, when the slot holds Composer.Companion.getEmpty().
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (l_2) given0 -> onScreenEventBridge(proTrialSuccessfullyExtendedScreen, (ScreenEvent) given0);
                composer.updateRememberedValue(rememberedValue);
            }
            l_2 onScreenEvent = (l_2) rememberedValue;
            composer.O();
            // The flow comes from a new viewModelOf call on every composition, while the handler
            // is the remembered one.
            ScreenActionEffectKt.ScreenActionEffect(screenActionFlow, null, null, onScreenEvent, composer, 0, 6);
            composer.U(5004770);
            boolean changedInstance2 = composer.changedInstance(this.screen);
            ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen2 = this.screen;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (a_2) () -> onBackPressed(proTrialSuccessfullyExtendedScreen2);
                composer.updateRememberedValue(rememberedValue2);
            }
            a_2 onBack = (a_2) rememberedValue2;
            composer.O();
            d_2.a(false, onBack, composer, 0, 1);
            // The UI state is collected into a Compose State once; both fields below are read from
            // its current value through uiStateOf.
            State uiState = l4.a_2.b(ProTrialSuccessfullyExtendedScreen.viewModelOf(this.screen).getUiState(), null, null, null, composer, 0, 7);
            ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen3 = this.screen;
            int days = uiStateOf(uiState).getDaysLeftUntilTrialExpiration();
            // The date shown on screen comes from UiState, not from the navigation arguments that
            // the factory read.
            Calendar calendar = uiStateOf(uiState).getExtendedUntilDate();
            composer.U(5004770);
            boolean changedInstance3 = composer.changedInstance(this.screen);
            ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen4 = this.screen;
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = (a_2) () -> onDoneButtonClicked(proTrialSuccessfullyExtendedScreen4);
                composer.updateRememberedValue(rememberedValue3);
            }
            a_2 onDone = (a_2) rememberedValue3;
            composer.O();
            // Content is reached through contentFor because it is private to the fragment.
            ProTrialSuccessfullyExtendedScreen.contentFor(proTrialSuccessfullyExtendedScreen3, days, calendar, onDone, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Generic entry point that unboxes the flags, runs Content and returns m0_2.a.
        Content((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }

    ScreenStateLambda(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        this.screen = proTrialSuccessfullyExtendedScreen;
    }
}
