/*
 * Draws the themed body of the deactivation screen and ties it to the screen's view model. Each
 * drawContent call builds three callbacks bound to the owning screen. The first handles actions
 * from the view model's screen action flow. The second forwards a back press to the view model,
 * and the third forwards the done button. The flow and its handler go to collectAsEffect, the back
 * callback goes to d_2.a, and the done callback goes into accessRenderContent. invoke adapts the
 * untyped two-argument form to drawContent.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import actions.ProSuccessfullyDeactivatedAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import d.d_2;

import effects.FlowEffectsKt;

import iu.f_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tt.Intrinsics;

final class ActionHandlerLambda implements Function2 {

    /**
     * The fragment this content belongs to. Every callback built below captures it, and all view
     * model and activity access goes through its static accessors.
     */
    final ProSuccessfullyDeactivatedScreen this$0;

    ActionHandlerLambda(ProSuccessfullyDeactivatedScreen proSuccessfullyDeactivatedScreen) {
        this.this$0 = proSuccessfullyDeactivatedScreen;
    }

    private static final Unit handleAction$lambda$0(ProSuccessfullyDeactivatedScreen this$0, ProSuccessfullyDeactivatedAction action) {
        Intrinsics.f(action, "it");
        // Only CloseScreen is handled, and it finishes the host activity through the screen. Any
        // other action subtype reaches the throw, so a new action type needs a branch here first.
        if (!(action instanceof ProSuccessfullyDeactivatedAction.CloseScreen)) {
            throw new NoWhenBranchMatchedException();
        }
        ProSuccessfullyDeactivatedScreen.accessFinishActivity(this$0);
        return Unit.INSTANCE;
    }

    private static final Unit onBackPressedAction$lambda$2(ProSuccessfullyDeactivatedScreen this$0) {
        ProSuccessfullyDeactivatedScreen.accessViewModel(this$0).onBackPressed();
        return Unit.INSTANCE;
    }

    private static final Unit onDoneButtonClickedAction$lambda$1(ProSuccessfullyDeactivatedScreen this$0) {
        ProSuccessfullyDeactivatedScreen.accessViewModel(this$0).onDoneButtonClicked();
        return Unit.INSTANCE;
    }

    public final void drawContent(Composer $composer, int $changed) {
        // When the low two bits of $changed equal 2 and the composer check passes, the call
        // returns without building anything. The values 0, 1 and 3 always build.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1794967243, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ProSuccessfullyDeactivatedScreen.kt:65)");
        }
        f_2 fowlScreenActionFlow = ProSuccessfullyDeactivatedScreen.accessViewModel(this.this$0).getScreenActionFlow();
        final ProSuccessfullyDeactivatedScreen proSuccessfullyDeactivatedScreen = this.this$0;
        $composer.U(5004770);
        boolean zE = $composer.E(proSuccessfullyDeactivatedScreen);
        Object objC = $composer.C();
        // A new handler is made and stored with s only when the screen check is true or the object
        // from C matches Composer.Companion.a(). Otherwise that object is used as is.
        if (zE || objC == Composer.Companion.a()) {
            objC = (Function1) new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return ActionHandlerLambda.handleAction$lambda$0(proSuccessfullyDeactivatedScreen, (ProSuccessfullyDeactivatedAction) obj);
                }
            };
            $composer.s(objC);
        }
        Function1 function1 = (Function1) objC;
        $composer.O();
        FlowEffectsKt.collectAsEffect(fowlScreenActionFlow, null, null, function1, $composer, 0, 6);
        final ProSuccessfullyDeactivatedScreen proSuccessfullyDeactivatedScreen2 = this.this$0;
        $composer.U(5004770);
        boolean zE2 = $composer.E(proSuccessfullyDeactivatedScreen2);
        Object objC2 = $composer.C();
        if (zE2 || objC2 == Composer.Companion.a()) {
            objC2 = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return ActionHandlerLambda.onBackPressedAction$lambda$2(proSuccessfullyDeactivatedScreen2);
                }
            };
            $composer.s(objC2);
        }
        $composer.O();
        d_2.a(false, (Function0) objC2, $composer, 0, 1);
        // Both locals hold this.this$0. The check reads proSuccessfullyDeactivatedScreen4 while
        // the callback captures proSuccessfullyDeactivatedScreen3, and they are the same screen.
        final ProSuccessfullyDeactivatedScreen proSuccessfullyDeactivatedScreen3 = this.this$0;
        final ProSuccessfullyDeactivatedScreen proSuccessfullyDeactivatedScreen4 = this.this$0;
        $composer.U(5004770);
        boolean zE3 = $composer.E(proSuccessfullyDeactivatedScreen4);
        Object objC3 = $composer.C();
        if (zE3 || objC3 == Composer.Companion.a()) {
            objC3 = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return ActionHandlerLambda.onDoneButtonClickedAction$lambda$1(proSuccessfullyDeactivatedScreen3);
                }
            };
            $composer.s(objC3);
        }
        $composer.O();
        // The done callback is not run here. It is handed to renderContent, which passes it
        // through ScreenContentLambda down to the accent button.
        ProSuccessfullyDeactivatedScreen.accessRenderContent(proSuccessfullyDeactivatedScreen3, (Function0) objC3, $composer, 0);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number. A null fails while unboxing, before drawContent
        // runs.
        drawContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
