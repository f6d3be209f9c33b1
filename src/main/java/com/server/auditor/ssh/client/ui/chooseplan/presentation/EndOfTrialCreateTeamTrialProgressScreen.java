/*
 * Hosts the end-of-trial progress step as a fragment whose whole view is a ComposeView. The view
 * model is created lazily, with the fragment as its owner, by a factory built from a default team
 * name string and from the invites and two option flags in the navigation arguments. onCreateView
 * nests AppTheme.ThemedContent, ActionContentLambda and renderContent, which draws
 * ProgressContentLambda. Actions from the view model come back through the public static bridges
 * to navigate or finish. onViewCreated then listens on the back stack entry's saved state, so a
 * retry result makes the view model repeat its last request.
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

import app.ui.colors.ExtendedColors;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialCreateTeamTrialProgressViewModel;

import d1.d_2;

import dt.m0_2;
import dt.n_2;
import dt.o_2;
import dt.r_2;

import java.util.Calendar;
import java.util.List;

import o0.f1_2;
import o0.x_2;
import o0.y2_2;

import st.a_2;
import st.p_2;

import theme.AppTheme;

import trialprogress.EndOfTrialCreateTeamTrialProgressArgs;

import tt.n0_2;
import tt.t_2;

import trial.viewmodels.EndOfTrialCreateTeamProgressFactory;

public final class EndOfTrialCreateTeamTrialProgressScreen extends Fragment {

    /**
     * Arguments are parsed on the first getValue from the bundle ArgumentsProvider returns, so
     * reading them before the fragment has arguments throws IllegalStateException.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy(n0_2.b(EndOfTrialCreateTeamTrialProgressArgs.class), new ArgumentsProvider(this));

    private final n_2 viewModel;

    /**
     * The constructor only wires producers. create(screen) reads resources and navigation
     * arguments, so it runs only when viewModel is first read, not while the fragment is being
     * constructed.
     */
    public EndOfTrialCreateTeamTrialProgressScreen() {
        EndOfTrialCreateTeamTrialProgressScreen screen = this;
        a_2 factoryProducer = () -> create(screen);
        // FragmentProvider returns this fragment, so the view model store, and with it the view
        // model's lifetime, belong to this fragment.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The same lazily resolved owner backs both the store and the creation extras.
        n_2 ownerLazy = o_2.a(r_2.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.b(
            this,
            n0_2.b(EndOfTrialCreateTeamTrialProgressViewModel.class),
            new ViewModelStoreProvider(ownerLazy),
            new CreationExtrasProvider(null, ownerLazy),
            factoryProducer
        );
    }

    private final EndOfTrialCreateTeamTrialProgressArgs getNavArgs() {
        return (EndOfTrialCreateTeamTrialProgressArgs) navArgs.getValue();
    }

    private final EndOfTrialCreateTeamTrialProgressViewModel getViewModel() {
        return (EndOfTrialCreateTeamTrialProgressViewModel) viewModel.getValue();
    }

    /**
     * Listens for a result under retryLastRequestResultKey in the current back stack entry's saved
     * state, tied to the view's lifecycle; with no current entry nothing is observed. The key
     * string must match the one removed in onRetryResult.
     */
    private final void observeRetryResult() {
        NavBackStackEntry navBackStackEntry = FragmentKt.findNavController(this).getCurrentBackStackEntry();
        if (navBackStackEntry != null) {
            EndOfTrialCreateTeamTrialProgressScreen screen = this;
            navBackStackEntry.getSavedStateHandle().getLiveData("retryLastRequestResultKey").observe(getViewLifecycleOwner(),
                result -> onRetryResult(screen, navBackStackEntry, result));
        }
    }

    /**
     * The value itself is ignored: any result posted under the key triggers onRetryLastRequest
     * once. The key is then removed, so the consumed result is not left in the saved state.
     */
    private static final void onRetryResult(EndOfTrialCreateTeamTrialProgressScreen screen,
            NavBackStackEntry navBackStackEntry, Object result) {
        screen.getViewModel().onRetryLastRequest();
        navBackStackEntry.getSavedStateHandle().remove("retryLastRequestResultKey");
    }

    private final void setupRetryHandling() {
        observeRetryResult();
    }

    private final void navigateToTrialStarted(Calendar calendar) {
        EndOfTrialCreateTeamTrialProgressScreenDirections.ActionToTrialStarted actionToTrialStarted =
            EndOfTrialCreateTeamTrialProgressScreenDirections.actionToTrialStarted(calendar);
        t_2.e(actionToTrialStarted, "actionEndOfTrialCreateTe\u2026amTrialStartedScreen(...)");
        FragmentKt.findNavController(this).navigate(actionToTrialStarted);
    }

    /**
     * Builds the factory from live state. For example, arguments with two invites, isTeamOption
     * true and isTrialOption false yield a factory given the default team name string, a
     * two-element invite list from et.n_2.c1, true and false.
     */
    private static final ViewModelProvider.Factory create(EndOfTrialCreateTeamTrialProgressScreen screen) {
        String string = screen.getString(R.string.end_of_trial_create_team_trial_default_team_name);
        t_2.e(string, "getString(...)");
        TeamMemberInvitation[] invites = screen.getNavArgs().getInvites();
        t_2.e(invites, "getInvites(...)");
        List<TeamMemberInvitation> inviteList = et.n_2.c1(invites);
        boolean isTeamOption = screen.getNavArgs().isTeamOption();
        boolean isTrialOption = screen.getNavArgs().isTrialOption();
        return new EndOfTrialCreateTeamProgressFactory(string, inviteList, isTeamOption, isTrialOption);
    }

    private final void navigateToOopsScreen() {
        NavDirections actionToOops =
            EndOfTrialCreateTeamTrialProgressScreenDirections.actionToOops();
        t_2.e(actionToOops, "actionEndOfTrialCreateTe\u2026EndOfTrialOopsScreen(...)");
        FragmentKt.findNavController(this).navigate(actionToOops);
    }

    /**
     * Finishes the hosting activity, not just this fragment; requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    private final void finishActivity() {
        Activity activity = requireActivity();
        t_2.e(activity, "requireActivity(...)");
        activity.finish();
    }

    /**
     * Draws a full-size container with the theme's background and a content color from x_2.c. It
     * passes the same two colors to ProgressContentLambda, so the inner content matches its
     * container.
     */
    private final void renderContent(Composer composer, int changed) {
        Composer restartComposer = composer.g(-618575220);
        // Skip recomposition when the parameters are unchanged.
        if ((changed & 1) == 0 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                    -618575220, changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation."
                        + "EndOfTrialCreateTeamTrialProgressScreen.EndOfTrialCreateTeamTrialProgressScreenContent "
                        + "(EndOfTrialCreateTeamTrialProgressScreen.kt:101)"
                );
            }
            long backgroundColor = ((ExtendedColors) restartComposer.n(AppTheme.getLocalExtendedColors()))
                .getBackground();
            long contentColor = x_2.c(f1_2.a.a(restartComposer, f1_2.b).a(), restartComposer, 0);
            y2_2.a(
                SizeKt.f(i1.l_2.a_5, 0.0f, 1, null),
                null,
                backgroundColor,
                contentColor,
                0.0f,
                0.0f,
                null,
                d_2.d(
                    1441797095, true,
                    new ProgressContentLambda(backgroundColor, contentColor),
                    restartComposer, 54
                ),
                restartComposer,
                12582918, 114
            );
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // When restartComposer.j() returns a scope, a lambda that calls renderContent again
        // through renderContentForLambda is registered on it; when it returns null nothing is
        // registered.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a(
                (t2, arguments) -> renderContentForLambda(this, changed, (Composer) t2, (Integer) arguments)
            );
        }
    }

    /**
     * Ignores force and passes changed with its lowest bit set through j2_2.a; for example,
     * changed 0 becomes 1 before that call.
     */
    private static final m0_2 renderContentForLambda(EndOfTrialCreateTeamTrialProgressScreen screen, int changed,
            Composer composer, int force) {
        screen.renderContent(composer, j2_2.a(changed | 1));
        return m0_2.a;
    }

    /**
     * The static bridges below let ActionContentLambda, a separate class, reach the private
     * rendering, navigation, finish and view model members of a given screen.
     */
    public static final void renderContentFrom(EndOfTrialCreateTeamTrialProgressScreen screen, Composer composer,
            int changed) {
        screen.renderContent(composer, changed);
    }

    public static final void finishFromAction(EndOfTrialCreateTeamTrialProgressScreen screen) {
        screen.finishActivity();
    }

    public static final EndOfTrialCreateTeamTrialProgressViewModel viewModelOf(
        EndOfTrialCreateTeamTrialProgressScreen screen
    ) {
        return screen.getViewModel();
    }

    public static final void navigateToOopsFromAction(EndOfTrialCreateTeamTrialProgressScreen screen) {
        screen.navigateToOopsScreen();
    }

    public static final void navigateToTrialStartedFromAction(EndOfTrialCreateTeamTrialProgressScreen screen,
            Calendar calendar) {
        screen.navigateToTrialStarted(calendar);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        t_2.f(inflater, "inflater");
        Context context = requireContext();
        t_2.e(context, "requireContext(...)");
        // The view is built in code rather than inflated, so inflater and container play no part
        // in the layout.
        ComposeView view = new ComposeView(context, null, 0, 6, null);
        view.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);
        // The content lambda renders AppTheme.ThemedContent wrapping ActionContentLambda; its key
        // 63964883 is also the one passed to ComposerKt.R inside renderScreen.
        view.setContent(
            d_2.b(63964883, true,
                new p_2() {
                    public final void renderScreen(Composer composer, int changed) {
                        // Example: changed 2 gives 2 & 3 = 2, so with composer.h() true
                        // ThemedContent is not called on this run; changed 0 or 1 always renders.
                        if ((changed & 3) == 2 && composer.h()) {
                            composer.K();
                        } else {
                            if (ComposerKt.J()) {
                                ComposerKt.R(
                                    63964883, changed, -1,
                                    "com.server.auditor.ssh.client.ui.chooseplan.presentation."
                                        + "EndOfTrialCreateTeamTrialProgressScreen.onCreateView.<anonymous>.<anonymous> "
                                        + "(EndOfTrialCreateTeamTrialProgressScreen.kt:71)"
                                );
                            }
                            AppTheme.ThemedContent(
                                false,
                                d_2.d(
                                    -269764657, true,
                                    new ActionContentLambda(EndOfTrialCreateTeamTrialProgressScreen.this),
                                    composer,
                                    54
                                ),
                                composer,
                                48, 1
                            );
                            if (ComposerKt.J()) {
                                ComposerKt.Q();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object p1, Object p2) {
                        renderScreen((Composer) p1, ((Number) p2).intValue());
                        return m0_2.a;
                    }
                })
        );
        return view;
    }

    /**
     * Retry observation starts here because it uses getViewLifecycleOwner, which throws until
     * onCreateView has returned a view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        t_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupRetryHandling();
    }
}
