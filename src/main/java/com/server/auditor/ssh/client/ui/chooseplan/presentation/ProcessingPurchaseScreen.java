/*
 * A Fragment that shows a Compose screen while a purchase is processed and turns the view model's
 * outcomes into navigation. The constructor sets up lazy navigation args and a lazy
 * ProcessingPurchaseViewModel whose factory reads the purchased subscription info from those args.
 * onCreateView returns a ComposeView that renders AppTheme around ScreenActionsLambda, which calls
 * back into the public static helpers here and then draws ScreenContent. onViewCreated starts
 * observing the retry key in the current back stack entry's saved state; each value triggers the
 * view model's retry and the key is then removed.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.j2_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import facade.fragment.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel;

import d1.d_2;

import dt.m0_2;
import dt.n_2;
import dt.o_2;
import dt.r_2;

import o0.f1_2;
import o0.y2_2;

import purchase.ProcessingPurchaseArgs;
import chooseplan.presentation.ProcessingPurchaseDirections;

import st.a_2;

import theme.AppThemeKt;
import app.theme.ExtendedThemeAccessor;

import tt.n0_2;

import trial.viewmodels.ProcessingPurchaseFactory;

public final class ProcessingPurchaseScreen extends Fragment {

    /**
     * Resolved on first getValue through ArgumentsProvider(this); getArgs casts the result to
     * ProcessingPurchaseArgs.
     */
    private final NavArgsLazy navArgs;
    /**
     * Lazy holder: the view model is only created when getViewModel first reads it.
     */
    private final n_2 viewModel;

    public ProcessingPurchaseScreen() {
        this.navArgs = new NavArgsLazy(
            n0_2.b(ProcessingPurchaseArgs.class),
            new ArgumentsProvider(this)
        );

        // The lambda defers getArgs until the view model is first created, so the constructor
        // itself never reads the arguments.
        final a_2<ViewModelProvider.Factory> factory = () -> createSubscriptionFactory(this);
        final a_2<Fragment> ownerProducer = new FragmentProvider(this);
        // Built from ownerProducer, which wraps this fragment; the same owner feeds both the store
        // provider and the creation-extras provider below.
        final n_2 owner = o_2.a(
            r_2.NONE,
            new ViewModelStoreOwnerProvider(ownerProducer)
        );

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            n0_2.b(ProcessingPurchaseViewModel.class),
            new ViewModelStoreProvider(owner),
            new CreationExtrasProvider(null, owner),
            factory
        );
    }

    /**
     * Reads the theme colors, then passes them to y2_2.a along with ContentLambda wrapped under
     * key -1054612703. The same colors therefore reach both the outer call and the inner content.
     */
    private final void ScreenContent(Composer composer, int $changed) {
        composer = composer.startRestartGroup(-1700695972);
        // Unlike the lambdas, this skips only when bit 1 is clear and the composer is skipping. A
        // restart through renderScreenContent passes $changed | 1, so for example 0 | 1 = 1 and
        // the body always runs again.
        if (($changed & 1) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1700695972, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.ProcessingPurchaseScreenContent (ProcessingPurchaseScreen.kt:90)");
            }
            final long background = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getBackground();
            // contentColor is derived from f1_2 values by o0.x_2.c and read in the same composer
            // as the background.
            final long contentColor = o0.x_2.c(f1_2.a.a(composer, f1_2.b).a(), composer, 0);
            y2_2.a(
                p_2.f(
                    i1.l_2.a_5,
                    0.0F,
                    1,
                    null
                ),
                null,
                background,
                contentColor,
                0.0F,
                0.0F,
                null,
                d_2.d(
                    -1054612703,
                    true,
                    new ContentLambda(background, contentColor),
                    composer,
                    54
                ),
                composer,
                12582918,
                114
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A non-null scope means Compose may need to rerun this function on its own. The
        // registered lambda re-enters through renderScreenContent with the original flags.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer1, $force) -> renderScreenContent(this, $changed, (Composer) composer1, (Integer) $force));
        }
    }

    /**
     * The force argument is ignored; only the caller's $changed with bit 1 set goes through
     * j2_2.a.
     */
    private static final m0_2 renderScreenContent(ProcessingPurchaseScreen screen, int $changed, Composer composer, int force) {
        screen.ScreenContent(composer, j2_2.a($changed | 1));
        return m0_2.a;
    }

    /**
     * These public static helpers let ScreenActionsLambda reach private members: content
     * rendering, the view model and both navigation routes.
     */
    public static final void renderContentStatic(ProcessingPurchaseScreen screen, Composer composer, int $changed) {
        screen.ScreenContent(composer, $changed);
    }

    public static final ProcessingPurchaseViewModel viewModelOf(ProcessingPurchaseScreen screen) {
        return screen.getViewModel();
    }

    public static final void navigateToEndOfTrial(ProcessingPurchaseScreen screen) {
        screen.navigateToEndOfTrialOops();
    }

    public static final void navigateToSubscription(ProcessingPurchaseScreen screen) {
        screen.navigateToSubscriptionScreen();
    }

    private final ProcessingPurchaseArgs getArgs() {
        return (ProcessingPurchaseArgs) this.navArgs.getValue();
    }

    private final ProcessingPurchaseViewModel getViewModel() {
        return (ProcessingPurchaseViewModel) this.viewModel.getValue();
    }

    /**
     * Nothing is observed when the controller has no current back stack entry. Observing with the
     * view lifecycle owner ties the observer to the view, so this must run after the view exists,
     * as onViewCreated ensures.
     */
    private final void observeRetryResult() {
        final NavBackStackEntry navBackStackEntry = FragmentKt.findNavController(this).getCurrentBackStackEntry();
        if (navBackStackEntry == null) return;

        navBackStackEntry.getSavedStateHandle()
                .getLiveData("retryLastRequestResultKey")
                .observe(this.getViewLifecycleOwner(), (result) ->
                handleRetryResult(this, navBackStackEntry, result)
        );
    }

    /**
     * The delivered value is ignored, so any value stored under the key triggers one retry.
     * Removing the key afterwards stops a later observer, such as one on a recreated view, from
     * acting on the same result again.
     */
    private static final void handleRetryResult(ProcessingPurchaseScreen screen, NavBackStackEntry entry, Object result) {
        screen.getViewModel().onRetryLastRequest();
        entry.getSavedStateHandle().remove("retryLastRequestResultKey");
    }

    private final void setupRetryListener() {
        this.observeRetryResult();
    }

    /**
     * Runs once, when the lazy view model is first created; the subscription info from the nav
     * args is handed to ProcessingPurchaseFactory.
     */
    private static final ViewModelProvider.Factory createSubscriptionFactory(ProcessingPurchaseScreen screen) {
        final AcknowledgeSubscriptionInfo purchasedSubscriptionInfo = screen.getArgs().getPurchasedSubscriptionInfo();
        return new ProcessingPurchaseFactory(purchasedSubscriptionInfo);
    }

    /**
     * Both navigation methods resolve the controller at call time and navigate with a fixed
     * NavDirections action from ProcessingPurchaseDirections.
     */
    private final void navigateToSubscriptionScreen() {
        NavDirections actionProcessingPurchaseScreenToThankForPurchaseSubscriptionScreen = ProcessingPurchaseDirections.toThanksForPurchaseAction();
        FragmentKt.findNavController(this).navigate(actionProcessingPurchaseScreenToThankForPurchaseSubscriptionScreen);
    }

    private final void navigateToEndOfTrialOops() {
        NavDirections actionProcessingPurchaseScreenToEndOfTrialOopsScreen = ProcessingPurchaseDirections.toEndOfTrialOopsAction();
        FragmentKt.findNavController(this).navigate(actionProcessingPurchaseScreenToEndOfTrialOopsScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = this.requireContext();
        ComposeView view = new ComposeView(context, null, 0, 6, null);
        view.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);
        // The root content wraps ScreenActionsLambda in AppTheme; that lambda is given this
        // fragment so its handlers reach the view model and navigation.
        view.setContent(d_2.b(-1561476807, true, new st.p_2() {
            public final void render(Composer composer, int $changed) {
                // Same skip rule as the lambdas: low bits equal to 2 while skipping means nothing
                // changed, so the whole theme subtree is skipped.
                if (($changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1561476807, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.onCreateView.<anonymous>.<anonymous> (ProcessingPurchaseScreen.kt:66)");
                }

                AppThemeKt.AppTheme(false, d_2.d(-1140321483, true, new ScreenActionsLambda(ProcessingPurchaseScreen.this), composer, 54), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((Composer) composer, ((Number) changed).intValue());
                return m0_2.a;
            }
        }));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here, not in onCreateView, because the retry observer needs the view lifecycle
        // owner that exists once the view is created.
        setupRetryListener();
    }
}
