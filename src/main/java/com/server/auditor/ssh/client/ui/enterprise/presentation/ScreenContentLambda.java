/*
 * Top-level composable body of the activity. It subscribes to the view model's status flow and
 * finishes the activity on the terminal actions, and it sends system back presses to the view
 * model. On non-tablets it also locks the screen orientation, then renders the screen with a
 * dismiss callback that goes to the view model. Each callback is stored in its own replace group
 * and rebuilt only when the activity instance changes.
 */
package com.server.auditor.ssh.client.ui.enterprise.presentation;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.ui.enterprise.domain.EnterpriseIntroductionEvent;

import iu.f_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import observer.FlowObserverKt;

import app.ui.screens.ScreenUtilKt;

/**
 * Holds the activity so the static helpers can reach its view model through viewModelOf and call
 * finish on it.
 */
final class ScreenContentLambda implements Function2 {
	final EnterpriseContinueOnDesktopScreen screen;

	/**
	 * Dismissed is ignored, and Completed, Skipped and Closed finish the activity. Any other
	 * action throws NoWhenBranchMatchedException, so a new Action subtype fails here until it gets
	 * a branch.
	 */
	private static final Unit invoke$handleDismissResult(EnterpriseContinueOnDesktopScreen screen, EnterpriseIntroductionEvent.Action action) {
		Intrinsics.checkNotNullParameter(action, "it");
		if (!Intrinsics.areEqual((Object) action, (Object) EnterpriseIntroductionEvent.Action.Dismissed.INSTANCE)) {
			if (Intrinsics.areEqual((Object) action, (Object) EnterpriseIntroductionEvent.Action.Completed.INSTANCE) || Intrinsics.areEqual((Object) action, (Object) EnterpriseIntroductionEvent.Action.Skipped.INSTANCE) || Intrinsics.areEqual((Object) action, (Object) EnterpriseIntroductionEvent.Action.Closed.INSTANCE)) {
				screen.finish();
			} else {
				throw new NoWhenBranchMatchedException();
			}
		}
		return Unit.INSTANCE;
	}

	/**
	 * Back presses do nothing locally; the view model decides what follows.
	 */
	private static final Unit invoke$onBackPressedAction(EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen) {
		EnterpriseContinueOnDesktopScreen.viewModelOf(enterpriseContinueOnDesktopScreen).onBackPressed();
		return Unit.INSTANCE;
	}

	/**
	 * A dismiss request from the screen is forwarded to onDismissPopUpRequested on the view model.
	 */
	private static final Unit invoke$onDismissAction(EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen) {
		EnterpriseContinueOnDesktopScreen.viewModelOf(enterpriseContinueOnDesktopScreen).onDismissPopUpRequested();
		return Unit.INSTANCE;
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		invoke((Composer) obj, ((Number) obj2).intValue());
		return Unit.INSTANCE;
	}

	public final void invoke(Composer composer, int i) {
		// The body is skipped when the flags report no change and the composer allows skipping.
		if ((i & 3) != 2 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-805027716, i, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.onCreate.<anonymous>.<anonymous> (EnterpriseContinueOnDesktopScreen.kt:58)");
			}
			f_2 enterpriseIntroductionStatusFlow = EnterpriseContinueOnDesktopScreen.viewModelOf(this.screen).getEnterpriseIntroductionStatusFlow();
			composer.startReplaceGroup(5004770);
			boolean changed = composer.changedInstance(this.screen);
			EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen = this.screen;
			Object rememberedValue = composer.rememberedValue();
			// The handler is rebuilt when the activity instance differs or nothing is stored yet.
			// Otherwise the remembered handler is reused, so observeFlow gets the same function
			// object on each recomposition.
			if (changed || rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = (Function1) action -> invoke$handleDismissResult(enterpriseContinueOnDesktopScreen, (EnterpriseIntroductionEvent.Action) action);
				composer.updateRememberedValue(rememberedValue);
			}
			Function1 onStatusChanged = (Function1) rememberedValue;
			composer.endReplaceGroup();
			// The remembered status handler is passed to observeFlow together with the status flow
			// from the view model.
			FlowObserverKt.observeFlow(enterpriseIntroductionStatusFlow, null, null, onStatusChanged, composer, 0, 6);
			composer.startReplaceGroup(5004770);
			boolean changed2 = composer.changedInstance(this.screen);
			EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen2 = this.screen;
			Object rememberedValue2 = composer.rememberedValue();
			if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
				rememberedValue2 = (Function0) () -> invoke$onBackPressedAction(enterpriseContinueOnDesktopScreen2);
				composer.updateRememberedValue(rememberedValue2);
			}
			Function0 onBack = (Function0) rememberedValue2;
			composer.endReplaceGroup();
			// Mask 1 makes BackHandler use its default for the first argument in place of the
			// false passed, so back presses go to the view model's onBackPressed.
			BackHandlerKt.BackHandler(false, onBack, composer, 0, 1);
			composer.startReplaceGroup(-537495156);
			// The replace group wraps this conditional call, so the slots that follow stay in the
			// same place whether or not the orientation lock is emitted.
			if (!ScreenUtilKt.isTablet(composer, 0)) {
				ScreenUtilKt.LockScreenOrientation(this.screen, 0, composer, 0, 1);
			}
			composer.endReplaceGroup();
			EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen3 = this.screen;
			composer.startReplaceGroup(5004770);
			boolean changed3 = composer.changedInstance(this.screen);
			EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen4 = this.screen;
			Object rememberedValue3 = composer.rememberedValue();
			if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
				rememberedValue3 = (Function0) () -> invoke$onDismissAction(enterpriseContinueOnDesktopScreen4);
				composer.updateRememberedValue(rememberedValue3);
			}
			Function0 onDismiss = (Function0) rememberedValue3;
			composer.endReplaceGroup();
			// Flags of 0 make enterpriseContinueOnDesktopContent check both the dismiss callback
			// and the activity for changes itself.
			enterpriseContinueOnDesktopScreen3.enterpriseContinueOnDesktopContent(onDismiss, composer, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
	}

	ScreenContentLambda(EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen) {
		this.screen = enterpriseContinueOnDesktopScreen;
	}
}
