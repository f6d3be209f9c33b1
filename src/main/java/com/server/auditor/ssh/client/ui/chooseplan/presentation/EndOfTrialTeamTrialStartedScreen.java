/*
 * Shows a full-screen Compose page after a team trial starts, built as a Fragment that hosts a
 * ComposeView. The view model is created lazily through a factory that reads the granted-until
 * Calendar from the navigation arguments, so the arguments must be readable when the view model is
 * first reached. onCreateView sets content that wraps ScreenInnerContent in the app theme. That
 * class collects the view model's actions and UI state and calls back into composeContent, which
 * draws SurfaceContent with the current day count. A Finish action ends the whole host activity.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.f4_2;
import androidx.fragment.app.Fragment;
import facade.fragment.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel;

import d1.ComposableLambdaKt;

import kotlin.Lazy;
import dt.LazyKt;
import kotlin.LazyThreadSafetyMode;
import dt.Unit;

import endoftrial.EndOfTrialTeamTrialStartedScreenArgs;

import i1.Modifier;

import java.util.Calendar;

import o0.f1_2;
import o0.y2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;
import app.theme.ExtendedThemeAccessor;

import tt.Intrinsics;
import tt.Reflection;

import trial.viewmodels.EndOfTrialTeamStartedFactory;

public final class EndOfTrialTeamTrialStartedScreen extends Fragment {

    /**
     * Navigation arguments are resolved only when getArgs() is first called, through an
     * ArgumentsProvider bound to this fragment.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy(Reflection.b(EndOfTrialTeamTrialStartedScreenArgs.class), new ArgumentsProvider(this));

    private final EndOfTrialTeamTrialStartedScreenArgs getArgs() {
        return (EndOfTrialTeamTrialStartedScreenArgs) this.navArgs.getValue();
    }

    /**
     * Holds the view-model delegate built in the constructor; nothing is created until
     * getViewModel() is first called.
     */
    private final Lazy viewModel;

    public EndOfTrialTeamTrialStartedScreen() {
        // This lambda runs only when the view model is first created, so the constructor itself
        // never reads getArgs().
        Function0 factoryProducer = () -> {
            return EndOfTrialTeamTrialStartedScreen.createGrantedUntilFactory(this);
        };
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Function0 ownerProvider = new OwnerProvider(fragmentProvider);
        // The store owner is resolved once and shared by both the store provider and the extras
        // provider. LazyThreadSafetyMode.NONE adds no locking, so this lazy must only be touched
        // from a single thread.
        dt.n_2 lazy = LazyKt.a(LazyThreadSafetyMode.NONE, ownerProvider);
        Function0 storeProvider = new ViewModelStoreProvider(lazy);
        Function0 extrasProvider = new CreationExtrasProvider(null, lazy);
        this.viewModel = FragmentViewModelLazyKt.b(this, Reflection.b(EndOfTrialTeamTrialStartedViewModel.class), storeProvider, extrasProvider, factoryProducer);
    }

    /**
     * Builds the view-model factory by passing the granted-until date from the navigation
     * arguments to EndOfTrialTeamStartedFactory.
     */
    private static final ViewModelProvider.Factory createGrantedUntilFactory(EndOfTrialTeamTrialStartedScreen $this$viewModel_delegate_0) {
        Calendar grantedUntilDate = $this$viewModel_delegate_0.getArgs().getGrantedUntilDate();
        Intrinsics.e(grantedUntilDate, "getGrantedUntilDate(...)");
        return new EndOfTrialTeamStartedFactory(grantedUntilDate);
    }

    private final EndOfTrialTeamTrialStartedViewModel getViewModel() {
        return (EndOfTrialTeamTrialStartedViewModel) this.viewModel.getValue();
    }

    /**
     * Draws the screen body for a given day count and button callback. $dirty records whether each
     * parameter changed, and the composer is asked only when the caller's $changed leaves that
     * parameter's bits unset; 4 marks a change for days, 32 for onButtonClick.
     */
    private final void composeContent(int days, Function0 onButtonClick, Composer $composer, int $changed) {
        int $dirty = $changed;
        Composer $composer2 = $composer.g(1031021701);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.c(days) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.E(onButtonClick) ? 32 : 16;
        }
        // Skips when neither argument changed since the last composition
        if (($dirty & 19) == 18 && $composer2.h()) {
            $composer2.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(1031021701, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.EndOfTrialTeamTrialStartedScreenContent (EndOfTrialTeamTrialStartedScreen.kt:102)");
            }
            // Both colors are computed once per pass and go both to y2_2.a and into
            // SurfaceContent, so the two layers always get the same background and content colors.
            long screenBackground = ExtendedThemeAccessor.INSTANCE.getExtendedColors($composer2, 6).getBackground();
            long screenContentColor = o0.x_2.c(f1_2.a.a($composer2, f1_2.b).a(), $composer2, 0);
            y2_2.a(SizeKt.f(Modifier.Companion, 0.0f, 1, null), null, screenBackground, screenContentColor, 0.0f, 0.0f, null,
                    ComposableLambdaKt.d(243497184, true, new SurfaceContent(screenBackground, screenContentColor, days, onButtonClick), $composer2, 54),
                    $composer2, 12582918, 114);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Registers a restart lambda so this function alone can be run again with the same days
        // and callback; nothing is registered when j() returns null.
        ScopeUpdateScope scope = $composer2.j();
        if (scope != null) {
            scope.a((composer, changed) -> EndOfTrialTeamTrialStartedScreen.composeContent$lambda$3$lambda$2(this, days, onButtonClick, $changed, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * Restart entry point: runs composeContent again with the captured arguments and the original
     * $changed with its lowest bit set.
     */
    private static final Unit composeContent$lambda$3$lambda$2(EndOfTrialTeamTrialStartedScreen this$0, int days, Function0 onButtonClick, int changed, Composer composer, int recomposeFlags) {
        this$0.composeContent(days, onButtonClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    /**
     * This bridge and the two below are static so ScreenInnerContent can reach the private
     * composeContent, finishActivity and getViewModel.
     */
    public static final void renderContent(EndOfTrialTeamTrialStartedScreen screen, int days, Function0 onButtonClick, Composer composer, int changed) {
        screen.composeContent(days, onButtonClick, composer, changed);
    }

    public static final void closeScreen(EndOfTrialTeamTrialStartedScreen screen) {
        screen.finishActivity();
    }

    public static final EndOfTrialTeamTrialStartedViewModel viewModelOf(EndOfTrialTeamTrialStartedScreen screen) {
        return screen.getViewModel();
    }

    /**
     * Finishes the host activity rather than popping this fragment, so anything else in that
     * activity closes with it.
     */
    private final void finishActivity() {
        Activity activityRequireActivity = requireActivity();
        Intrinsics.e(activityRequireActivity, "requireActivity(...)");
        activityRequireActivity.finish();
    }

    /**
     * Returns a ComposeView instead of an inflated layout; the inflater is checked but not used,
     * and the container is not used.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        Context contextRequireContext = requireContext();
        Intrinsics.e(contextRequireContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(contextRequireContext, null, 0, 6, null);
        composeView.setViewCompositionStrategy(f4_2.c_2.b);
        composeView.setContent(ComposableLambdaKt.b(246908217, true, new Function2() {
            @Override // st.Function2
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            }

            public final void invoke(Composer composer, int changed) {
                // Skips this pass when the caller reports no change and h() allows skipping.
                if ((changed & 3) == 2 && composer.h()) {
                    composer.K();
                    return;
                }
                if (ComposerKt.J()) {
                    ComposerKt.R(246908217, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.onCreateView.<anonymous>.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:73)");
                }
                // Wraps ScreenInnerContent, bound to this fragment, in the app theme; the view
                // model is first reached inside that lambda.
                AppThemeKt.appTheme(false, ComposableLambdaKt.d(-632922315, true, new ScreenInnerContent(EndOfTrialTeamTrialStartedScreen.this), composer, 54), composer, 48, 1);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }
        }));
        return composeView;
    }
}
