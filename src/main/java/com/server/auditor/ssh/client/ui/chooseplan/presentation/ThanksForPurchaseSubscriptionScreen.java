/*
 * A fragment that shows the subscription confirmation screen with Compose and carries out the
 * navigation its view model requests. onCreateView hosts ScreenEffects inside AppTheme.
 * ScreenEffects observes the view model's actions and calls the private methods here through the
 * static access$ bridges. renderScreen builds the surface that wraps ScreenPurchaseContent and
 * ScreenContentColumn. The view model is resolved lazily through provider functions built in the
 * constructor, and an OpenLogin action starts LoginActivity and then runs the same finishing path
 * as Close.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.j2_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.f4_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.theme.AppTheme;
import app.theme.ExtendedThemeAccessor;

import args.LoginActivityArgs;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ThanksForPurchaseSubscriptionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import o0.f1_2;
import o0.x_2;
import o0.y2_2;

public final class ThanksForPurchaseSubscriptionScreen extends Fragment {
    /**
     * Lazy view-model holder whose store, creation extras and factory providers all read one
     * shared ownerLazy.
     */
    private final Lazy viewModelLazy;

    public ThanksForPurchaseSubscriptionScreen() {
        FragmentProvider fragmentOwnerProvider = new FragmentProvider(this);
        // ownerLazy is built with LazyThreadSafetyMode.NONE and shared by the three providers
        // below, so they all see the same owner.
        dt.n_2 ownerLazy = dt.LazyKt.a(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentOwnerProvider));
        // CreationExtrasProvider receives null as its first argument. The factory provider also
        // receives this fragment, whose default factory ViewModelFactoryProvider falls back to.
        this.viewModelLazy = u0_2.b(this, Reflection.getOrCreateKotlinClass(ThanksForPurchaseSubscriptionViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    // Pops back past the end-of-trial screen and hands the result to the previous entry;
    // finishes the activity when there was nothing to pop.
    private final void finishPurchaseFlow() {
        NavController navController = androidx.navigation.fragment.c_2.a(this);
        // With inclusive true, endOfTrialScreen itself is removed as well; popped is false when
        // nothing was popped.
        boolean popped = navController.popBackStack(R.id.endOfTrialScreen, true);
        // The result flag CHOOSE_PLAN_RESULT_CODE_KEY = true goes to whichever entry is current
        // after the pop attempt, including when nothing was popped. It is skipped only if there is
        // no current entry or no handle.
        NavBackStackEntry previousEntry = navController.getCurrentBackStackEntry();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("CHOOSE_PLAN_RESULT_CODE_KEY", Boolean.TRUE);
            }
        }
        if (!popped) {
            Activity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            requireActivity.finish();
        }
    }

    private final ThanksForPurchaseSubscriptionViewModel getViewModel() {
        return (ThanksForPurchaseSubscriptionViewModel) this.viewModelLazy.getValue();
    }

    private final void openLoginFlow(boolean registrationFlag) {
        // Builds an explicit LoginActivity intent with the action registrationFlowAction and
        // extras from LoginActivityArgs, built from 123, true and the given flag, with the
        // optional flag set to false.
        Intent intent = new Intent(requireActivity(), LoginActivity.class);
        intent.setAction("registrationFlowAction");
        Bundle extras = new LoginActivityArgs.Builder(123, true, registrationFlag).setOptionalFlag(false).build().toBundle();
        Intrinsics.checkNotNullExpressionValue(extras, "toBundle(...)");
        intent.putExtras(extras);
        // startActivity runs before finishPurchaseFlow, because the latter may finish this
        // fragment's activity.
        startActivity(intent);
        finishPurchaseFlow();
    }

    /**
     * Composable body of the screen, restartable under key 340028886; onContinue is the done
     * callback passed in by ScreenEffects.
     */
    private final void renderScreen(final Function0 onContinue, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.g(340028886);
        // When the caller left the onContinue bits (mask 6) clear, restartComposer.E chooses 4 for
        // a changed callback or 2 for an unchanged one. ScreenEffects passes 0, so this check runs
        // on each of its calls.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(onContinue) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only when dirty & 3 == 2 and restartComposer.h() is true. For example, changed 0
        // with an unchanged callback gives dirty 2.
        if ((dirty & 3) == 2 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(340028886, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ThanksForPurchaseSubscriptionScreen.ThanksForPurchaseSubscriptionScreenContent (ThanksForPurchaseSubscriptionScreen.kt:100)");
            }
            ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
            // Both colors are read once per render and passed to y2_2.a and to
            // ScreenPurchaseContent, so the outer surface and the inner one receive the same pair.
            long containerColor = extendedThemeAccessor.getExtendedColors(restartComposer, 6).getBackground();
            long contentColor = x_2.c(f1_2.a.a(restartComposer, f1_2.b).a(), restartComposer, 0);
            y2_2.a(SizeKt.f(Modifier.Companion, 0.0f, 1, null), null, containerColor, contentColor, 0.0f, 0.0f, null, ComposableLambdaKt.d(-2030921125, true, new ScreenPurchaseContent(containerColor, contentColor, onContinue), restartComposer, 54), restartComposer, 12582918, 114);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart lambda is registered whether the body ran or was skipped, so a later restart
        // re-enters renderScreen with the same onContinue and changed values.
        ScopeUpdateScope scopeUpdateScope = restartComposer.j();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderScreen$lambda$2;
                    renderScreen$lambda$2 = ThanksForPurchaseSubscriptionScreen.renderScreen$lambda$2(ThanksForPurchaseSubscriptionScreen.this, onContinue, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return renderScreen$lambda$2;
                }
            });
        }
    }

    /**
     * Restart path: ORs 1 into the changed word captured at the first call (0 becomes 1) and
     * passes the result through j2_2.a before re-entering renderScreen.
     */
    private static final Unit renderScreen$lambda$2(ThanksForPurchaseSubscriptionScreen thanksForPurchaseSubscriptionScreen, Function0 function0, int changed, Composer composer, int flags) {
        thanksForPurchaseSubscriptionScreen.renderScreen(function0, composer, j2_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Static bridges that let ScreenEffects and its lambdas reach this fragment's private members;
     * each one forwards its arguments unchanged.
     */
    public static final void access$renderScreen(ThanksForPurchaseSubscriptionScreen screen, Function0 onContinue, Composer composer, int changed) {
        screen.renderScreen(onContinue, composer, changed);
    }

    public static final void access$finishPurchaseFlow(ThanksForPurchaseSubscriptionScreen screen) {
        screen.finishPurchaseFlow();
    }

    public static final ThanksForPurchaseSubscriptionViewModel access$getViewModel(ThanksForPurchaseSubscriptionScreen screen) {
        return screen.getViewModel();
    }

    public static final void access$openLoginFlow(ThanksForPurchaseSubscriptionScreen screen, boolean registrationFlag) {
        screen.openLoginFlow(registrationFlag);
    }

    /**
     * Returns a new ComposeView on each call. The view composition strategy f4_2.c_2.b is set
     * before the content, which places ScreenEffects inside AppTheme with false as the theme's
     * first argument.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(requireContext, null, 0, 6, null);
        composeView.setViewCompositionStrategy(f4_2.c_2.b);
        // The root lambda is keyed -954764957 and creates a fresh ScreenEffects for this fragment
        // on each render that is not skipped.
        composeView.setContent(ComposableLambdaKt.b(-954764957, true, new Function2() {
            public final void render(Composer composer, int changed) {
                if ((changed & 3) == 2 && composer.h()) {
                    composer.K();
                    return;
                }
                if (ComposerKt.J()) {
                    ComposerKt.traceEventStart(-954764957, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ThanksForPurchaseSubscriptionScreen.onCreateView.<anonymous>.<anonymous> (ThanksForPurchaseSubscriptionScreen.kt:71)");
                }
                AppTheme.AppThemeContent(false, ComposableLambdaKt.d(1795284575, true, new ScreenEffects(ThanksForPurchaseSubscriptionScreen.this), composer, 54), composer, 48, 1);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }));
        return composeView;
    }
}
