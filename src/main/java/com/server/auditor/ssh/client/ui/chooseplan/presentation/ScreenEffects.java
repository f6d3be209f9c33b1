/*
 * Hosts the confirmation screen's side effects and content inside the app theme. It subscribes to
 * the view model's screen action flow, registers a back callback and renders the screen with a
 * done callback. Each of the three callbacks sits in its own group under key 5004770 and is
 * rebuilt only when the fragment reported by composer.E changes or the remembered slot is empty.
 * Close actions end the purchase flow, and OpenLogin actions start login with the action's
 * registration flag. Back and done go to the view model's onBackPressed and onDoneButtonClicked.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import actions.ThanksForPurchaseAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import d.d_2;

import events.FlowEventsKt;

import iu.f_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class ScreenEffects implements Function2 {
    /**
     * Fragment through whose static access$ bridges every callback reaches the view model, the
     * navigation methods and renderScreen.
     */
    final ThanksForPurchaseSubscriptionScreen this$0;

    ScreenEffects(ThanksForPurchaseSubscriptionScreen thanksForPurchaseSubscriptionScreen) {
        this.this$0 = thanksForPurchaseSubscriptionScreen;
    }

    /**
     * Maps one screen action to a fragment method. Close is matched by equality with its singleton
     * and OpenLogin by type; any other action throws NoWhenBranchMatchedException, so a new action
     * type needs a branch here.
     */
    private static final Unit invoke$lambda$1(ThanksForPurchaseSubscriptionScreen thanksForPurchaseSubscriptionScreen, ThanksForPurchaseAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(it, ThanksForPurchaseAction.Close.INSTANCE)) {
            ThanksForPurchaseSubscriptionScreen.access$finishPurchaseFlow(thanksForPurchaseSubscriptionScreen);
        } else {
            if (!(it instanceof ThanksForPurchaseAction.OpenLogin)) {
                throw new NoWhenBranchMatchedException();
            }
            ThanksForPurchaseSubscriptionScreen.access$openLoginFlow(thanksForPurchaseSubscriptionScreen, ((ThanksForPurchaseAction.OpenLogin) it).getRegistrationFlag());
        }
        return Unit.INSTANCE;
    }

    /**
     * Back is routed to the view model instead of navigating directly; what happens next is
     * decided by the view model.
     */
    private static final Unit invoke$lambda$2(ThanksForPurchaseSubscriptionScreen thanksForPurchaseSubscriptionScreen) {
        ThanksForPurchaseSubscriptionScreen.access$getViewModel(thanksForPurchaseSubscriptionScreen).onBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * Done clicks are likewise routed through the view model.
     */
    private static final Unit invoke$lambda$3(ThanksForPurchaseSubscriptionScreen thanksForPurchaseSubscriptionScreen) {
        ThanksForPurchaseSubscriptionScreen.access$getViewModel(thanksForPurchaseSubscriptionScreen).onDoneButtonClicked();
        return Unit.INSTANCE;
    }

    /**
     * Skips only when (changed & 3) == 2 and composer.h() is true. For example, changed 2 can
     * skip, while changed 0 or 3 always renders.
     */
    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(1795284575, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ThanksForPurchaseSubscriptionScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ThanksForPurchaseSubscriptionScreen.kt:72)");
        }
        // The flow is fetched on every render; the first fetch also triggers viewModelLazy, which
        // resolves the view model.
        f_2 screenActionFlow = ThanksForPurchaseSubscriptionScreen.access$getViewModel(this.this$0).getScreenActionFlow();
        composer.U(5004770);
        final ThanksForPurchaseSubscriptionScreen thanksForPurchaseSubscriptionScreen = this.this$0;
        boolean actionChanged = composer.E(thanksForPurchaseSubscriptionScreen);
        Object cachedAction = composer.C();
        // The listener is created only when composer.E flagged the fragment or the slot still
        // holds Composer.Companion.getEmpty(). Otherwise the instance stored by composer.s on an
        // earlier render is reused, so ObserveEvents keeps receiving the same function object.
        if (actionChanged || cachedAction == Composer.Companion.getEmpty()) {
            cachedAction = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    Unit invoke$lambda$1;
                    invoke$lambda$1 = ScreenEffects.invoke$lambda$1(thanksForPurchaseSubscriptionScreen, (ThanksForPurchaseAction) obj);
                    return invoke$lambda$1;
                }
            };
            composer.s(cachedAction);
        }
        Function1 onAction = (Function1) cachedAction;
        composer.O();
        // Every action emitted by screenActionFlow reaches invoke$lambda$1 through onAction.
        FlowEventsKt.ObserveEvents(screenActionFlow, null, null, onAction, composer, 0, 6);
        composer.U(5004770);
        final ThanksForPurchaseSubscriptionScreen thanksForPurchaseSubscriptionScreen2 = this.this$0;
        boolean backChanged = composer.E(thanksForPurchaseSubscriptionScreen2);
        Object cachedBack = composer.C();
        // The back lambda follows the same caching rule, keyed on the same fragment.
        if (backChanged || cachedBack == Composer.Companion.getEmpty()) {
            cachedBack = new Function0() {
                @Override
                public final Object invoke() {
                    Unit invoke$lambda$2;
                    invoke$lambda$2 = ScreenEffects.invoke$lambda$2(thanksForPurchaseSubscriptionScreen2);
                    return invoke$lambda$2;
                }
            };
            composer.s(cachedBack);
        }
        Function0 onBack = (Function0) cachedBack;
        composer.O();
        // The cached back lambda is handed to d_2.a with false as its first argument.
        d_2.a(false, onBack, composer, 0, 1);
        ThanksForPurchaseSubscriptionScreen thanksForPurchaseSubscriptionScreen3 = this.this$0;
        composer.U(5004770);
        boolean doneChanged = composer.E(this.this$0);
        final ThanksForPurchaseSubscriptionScreen thanksForPurchaseSubscriptionScreen4 = this.this$0;
        Object cachedDone = composer.C();
        // The done lambda is cached the same way; it is checked against this.this$0, the same
        // fragment the other two groups use.
        if (doneChanged || cachedDone == Composer.Companion.getEmpty()) {
            cachedDone = new Function0() {
                @Override
                public final Object invoke() {
                    Unit invoke$lambda$3;
                    invoke$lambda$3 = ScreenEffects.invoke$lambda$3(thanksForPurchaseSubscriptionScreen4);
                    return invoke$lambda$3;
                }
            };
            composer.s(cachedDone);
        }
        Function0 onDone = (Function0) cachedDone;
        composer.O();
        // Passes changed 0, so renderScreen itself asks its composer whether onDone changed
        // instead of trusting bits from here.
        ThanksForPurchaseSubscriptionScreen.access$renderScreen(thanksForPurchaseSubscriptionScreen3, onDone, composer, 0);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
