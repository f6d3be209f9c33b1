/*
 * Connects the screen's view model to its composable content on each composition. It collects the
 * screen action flow, routes back presses, reads the UI state for the day count and renders the
 * body through the fragment's static bridges. Each callback is kept in a composer slot and rebuilt
 * only when the fragment instance differs, so recompositions reuse the same lambda objects. A
 * Finish action ends the host activity, while the back and done callbacks only call into the view
 * model.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import actions.ScreenAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import d.BackHandlerKt;

import kotlin.NoWhenBranchMatchedException;
import dt.Unit;

import endoftrial.UiState;

import events.FlowEventsKt;

import iu.f_2;

import l4.FlowExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

final class ScreenInnerContent implements Function2 {
    final EndOfTrialTeamTrialStartedScreen this$0;

    @Override // st.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-632922315, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:74)");
        }
        // The action flow is passed to collectEvents together with onAction, which handles each
        // ScreenAction it emits.
        f_2 actionFlow = EndOfTrialTeamTrialStartedScreen.viewModelOf(this.this$0).getScreenActionFlow();
        $composer.U(5004770);
        boolean changed = $composer.E(this.this$0);
        final EndOfTrialTeamTrialStartedScreen this$0 = this.this$0;
        // The stored lambda is reused unless E() reports a different fragment or the slot holds
        // Composer.Companion.a(); only then is a new lambda built and stored.
        Object rememberedOnAction = $composer.C();
        if (changed || rememberedOnAction == Composer.Companion.a()) {
            rememberedOnAction = (Function1) action -> ScreenInnerContent.drawActions$lambda$13$lambda$12(this$0, (ScreenAction) action);
            $composer.s(rememberedOnAction);
        }
        Function1 onAction = (Function1) rememberedOnAction;
        $composer.O();
        FlowEventsKt.collectEvents(actionFlow, null, null, onAction, $composer, 0, 6);
        $composer.U(5004770);
        boolean changed2 = $composer.E(this.this$0);
        final EndOfTrialTeamTrialStartedScreen this$02 = this.this$0;
        Object rememberedOnBack = $composer.C();
        if (changed2 || rememberedOnBack == Composer.Companion.a()) {
            rememberedOnBack = (Function0) () -> ScreenInnerContent.drawActions$lambda$15$lambda$14(this$02);
            $composer.s(rememberedOnBack);
        }
        Function0 onBack = (Function0) rememberedOnBack;
        $composer.O();
        // onBack is passed to BackHandlerKt.a with false as the first argument, and it only calls
        // onBackPressed on the view model.
        BackHandlerKt.a(false, onBack, $composer, 0, 1);
        // The UI state is read as a State, so a new UiState makes this run again and passes the
        // updated days to renderContent.
        State uiState = FlowExtKt.b(EndOfTrialTeamTrialStartedScreen.viewModelOf(this.this$0).getUiState(), null, null, null, $composer, 0, 7);
        EndOfTrialTeamTrialStartedScreen endOfTrialTeamTrialStartedScreen = this.this$0;
        int days = drawActions$lambda$17(uiState).getDays();
        $composer.U(5004770);
        boolean changed3 = $composer.E(this.this$0);
        final EndOfTrialTeamTrialStartedScreen this$03 = this.this$0;
        Object rememberedOnDone = $composer.C();
        if (changed3 || rememberedOnDone == Composer.Companion.a()) {
            rememberedOnDone = (Function0) () -> ScreenInnerContent.drawActions$lambda$19$lambda$18(this$03);
            $composer.s(rememberedOnDone);
        }
        Function0 onDone = (Function0) rememberedOnDone;
        $composer.O();
        EndOfTrialTeamTrialStartedScreen.renderContent(endOfTrialTeamTrialStartedScreen, days, onDone, $composer, 0);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    ScreenInnerContent(EndOfTrialTeamTrialStartedScreen endOfTrialTeamTrialStartedScreen) {
        this.this$0 = endOfTrialTeamTrialStartedScreen;
    }

    /**
     * Only ScreenAction.Finish is handled; any other subtype throws NoWhenBranchMatchedException,
     * so a new action type needs its own branch here.
     */
    private static final Unit drawActions$lambda$13$lambda$12(EndOfTrialTeamTrialStartedScreen this$0, ScreenAction it) {
        Intrinsics.f(it, "it");
        if (it instanceof ScreenAction.Finish) {
            EndOfTrialTeamTrialStartedScreen.closeScreen(this$0);
            return Unit.a;
        }
        throw new NoWhenBranchMatchedException();
    }

    private static final Unit drawActions$lambda$15$lambda$14(EndOfTrialTeamTrialStartedScreen this$0) {
        EndOfTrialTeamTrialStartedScreen.viewModelOf(this$0).onBackPressed();
        return Unit.a;
    }

    private static final UiState drawActions$lambda$17(State state) {
        return (UiState) state.getValue();
    }

    /**
     * The done button only notifies the view model; the screen itself is not closed here.
     */
    private static final Unit drawActions$lambda$19$lambda$18(EndOfTrialTeamTrialStartedScreen this$0) {
        EndOfTrialTeamTrialStartedScreen.viewModelOf(this$0).onDoneButtonClicked();
        return Unit.a;
    }
}
