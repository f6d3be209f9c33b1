/*
 * Fragment that shows the team vault onboarding screen in Compose and wires it to
 * SetupTeamVaultOnboardingViewModel. Navigation arguments, the entities to share and an analytics
 * funnel id, feed the view model factory, and the view model is scoped to the fragment itself
 * through the provider objects built in the constructor. onCreateView inflates a binding holding a
 * ComposeView, applies window insets and sets content that runs ScreenHost inside AppTheme. Back
 * presses, login results and clicks go to the view model, and the fragment carries out the
 * navigation it asks for: launching login, moving to other screens or finishing the activity with
 * a result code. The binding lives only between onCreateView and onDestroyView, the back callback
 * between onAttach and onDetach.
 */
package com.server.auditor.ssh.client.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import args.LoginActivityArgs;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import common.ComposeExtensions;

import databinding.ComposeContainerBinding;

import factories.SetupTeamVaultOnboardingViewModelFactory;

import insets.InsetsListener;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import screens.SetupTeamVaultOnboardingScreenArgs;

import theme.AppThemeKt;

public final class SetupTeamVaultOnboardingScreen extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Arguments are parsed lazily from the bundle ArgumentsProvider returns, which throws if the
     * fragment has none.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SetupTeamVaultOnboardingScreenArgs.class), new ArgumentsProvider(this));
    /**
     * Assigned in the constructor and first read from the Compose content or the back handler.
     */
    private final Lazy viewModel;
    /**
     * Null outside the view's lifetime; getBinding throws IllegalStateException while it is.
     */
    private ComposeContainerBinding binding;
    /**
     * Set in onAttach and removed in onDetach; onDetach reads it without a guard, so it relies on
     * onAttach having run first.
     */
    private OnBackPressedCallback onBackPressedCallback;

    public static final int $stable;

    static {
        $stable = 8;
    }

    public SetupTeamVaultOnboardingScreen() {
        SetupTeamVaultOnboardingScreen screen = this;
        // The factory producer reads the navigation arguments, and createViewModelLazy runs it
        // only when the view model is first created, by which time the fragment has its arguments.
        Function0 factoryProducer = () -> createViewModelFactory(screen);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy is shared by the store and extras providers, so both resolve the same
        // owner: this fragment, via FragmentProvider.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SetupTeamVaultOnboardingViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                factoryProducer
        );
    }

    /**
     * Static entry for the back lambda built in onAttach; it delegates to handleBackPressed.
     */
    public static Unit onBackPressedInvoked(SetupTeamVaultOnboardingScreen screen, OnBackPressedCallback callback) {
        return handleBackPressed(screen, callback);
    }

    /**
     * Static entry for the restart lambda registered in ScreenContent; it delegates to
     * recomposeScreenContent with the captured arguments.
     */
    public static Unit onScreenContentRestart(
            SetupTeamVaultOnboardingScreen screen,
            SetupTeamVaultOnboardingViewModel.UiState uiState,
            Function0 onStartClick,
            Function0 onDoItLaterClick,
            int $changed,
            Composer composer,
            int force
    ) {
        return recomposeScreenContent(screen, uiState, onStartClick, onDoItLaterClick, $changed, composer, force);
    }

    /**
     * Composable body of the screen; its restart group lets Compose rerun just this function with
     * the same arguments when its scope is invalidated.
     */
    private final void ScreenContent(
            SetupTeamVaultOnboardingViewModel.UiState uiState,
            Function0 onStartClick,
            Function0 onDoItLaterClick,
            Composer composer,
            int $changed
    ) {
        int $dirty = $changed;
        Composer composer2 = composer.startRestartGroup(751962563);
        // Parameters whose flags are unset are compared with the last composition, uiState with
        // changed and the callbacks with changedInstance; each slot gets 4, 32 or 256 when changed
        // and 2, 16 or 128 when not.
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(uiState) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.changedInstance(onStartClick) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer2.changedInstance(onDoItLaterClick) ? 256 : 128;
        }
        // Skips only when all three report unchanged and the low bit is clear: 2 | 16 | 128 is
        // 146. E.g. a new uiState puts 4 in its slot, the masked value loses the 2, and the body
        // is composed again.
        if (($dirty & 0x93) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        751962563,
                        $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen.ScreenContent (SetupTeamVaultOnboardingScreen.kt:226)"
                );
            }

            // The scroll state is remembered here and handed to ScreenContentBody, so it survives
            // recompositions of the body.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer2, 0, 1);
            // The edge margin is read once from the dimension resource and shared by every element
            // in the body.
            float edgeMargin = PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, composer2, 6);
            // The call gets a color from the termius_background_foreground attribute, one derived
            // from the theme's color scheme, and the body lambda, remembered under the key
            // ScreenContentBody also uses for tracing.
            ScaffoldKt.a(
                    Modifier.Companion,
                    null,
                    null,
                    null,
                    null,
                    0,
                    ComposeExtensions.colorAttributeResource(R.attr.termius_background_foreground, composer2, 6),
                    ColorSchemeKt.c(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).a(), composer2, 0),
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                            -1872216044,
                            true,
                            new ScreenContentBody(scrollState, edgeMargin, uiState, onStartClick, onDoItLaterClick),
                            composer2,
                            54
                    ),
                    composer2,
                    805306374,
                    318
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // When endRestartGroup returns a scope, it gets a lambda that reruns ScreenContent with
        // the captured arguments and the new composer.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nextComposer, changedFlags) -> onScreenContentRestart(
                    this,
                    uiState,
                    onStartClick,
                    onDoItLaterClick,
                    $changed,
                    (Composer) nextComposer,
                    (Integer) changedFlags
            ));
        }
    }

    private static final Unit recomposeScreenContent(
            SetupTeamVaultOnboardingScreen this$0,
            SetupTeamVaultOnboardingViewModel.UiState uiState,
            Function0 onStartClick,
            Function0 onDoItLaterClick,
            int $changed,
            Composer composer,
            int force
    ) {
        // Passes $changed with the low bit set through updateChangedFlags; the skip check in
        // ScreenContent matches only with that bit clear.
        this$0.ScreenContent(uiState, onStartClick, onDoItLaterClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Sets the composable content on the binding's ComposeView, so it must run after binding is
     * assigned.
     */
    private final void initView() {
        ComposeView composeView = getBinding().composeView;
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(
                857732385,
                true,
                new Function2() {
                    public final void content(Composer composer, int changed) {
                        // Root content skips when the flags show no change; otherwise it wraps
                        // ScreenHost in AppTheme.
                        if ((changed & 3) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(
                                        857732385,
                                        changed,
                                        -1,
                                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen.initView.<anonymous>.<anonymous> (SetupTeamVaultOnboardingScreen.kt:118)"
                                );
                            }

                            // ScreenHost is remembered under the key its own trace event uses and
                            // reaches the view model through this fragment.
                            AppThemeKt.AppTheme(
                                    false,
                                    ComposableLambdaKt.rememberComposableLambda(
                                            1141961501,
                                            true,
                                            new ScreenHost(SetupTeamVaultOnboardingScreen.this),
                                            composer,
                                            54
                                    ),
                                    composer,
                                    48,
                                    1
                            );

                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        content((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }
        ));
    }

    private final void applyWindowInsets() {
        // The listener covers system bar and IME insets and is attached to the binding's root
        // view.
        InsetsListener insets = new InsetsListener(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime());
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().getRoot(), insets);
    }

    /**
     * The first call parses the navigation arguments; later calls return the cached value.
     */
    private final SetupTeamVaultOnboardingScreenArgs getArgs() {
        return (SetupTeamVaultOnboardingScreenArgs)this.navArgs.getValue();
    }

    private final ComposeContainerBinding getBinding() {
        ComposeContainerBinding currentBinding = this.binding;
        if (currentBinding == null) {
            throw new IllegalStateException();
        }
        return currentBinding;
    }

    /**
     * Creates the view model on first access, using the factory from createViewModelFactory.
     */
    private final SetupTeamVaultOnboardingViewModel getViewModel() {
        return (SetupTeamVaultOnboardingViewModel)this.viewModel.getValue();
    }

    /**
     * Builds an intent for LoginActivity with the registrationFlowAction action and extras from
     * LoginActivityArgs, then starts it through the remembered launcher so its result reaches
     * onAuthScreenResultReceived.
     */
    private final void launchLogin(ManagedActivityResultLauncher authScreenLauncher) {
        Intent intent = new Intent(requireActivity(), LoginActivity.class);
        intent.setAction("registrationFlowAction");
        Bundle bundle = new LoginActivityArgs.Builder(126, true, true).build().toBundle();
        Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
        intent.putExtras(bundle);
        authScreenLauncher.launch(intent);
    }

    /**
     * Copies the list into a TypedEntityIdentifier array, because the direction takes an array,
     * and navigates with this fragment's NavController.
     */
    private final void navigateToCredentialsMode(List typedEntities, String analyticsFunnelId) {
        SetupTeamVaultOnboardingScreenDirections.ActionToCredentialsModeScreen action =
                SetupTeamVaultOnboardingScreenDirections.actionToCredentialsModeScreen(
                        0,
                        (TypedEntityIdentifier[]) typedEntities.toArray(new TypedEntityIdentifier[0]),
                        analyticsFunnelId
                );
        Intrinsics.checkNotNullExpressionValue(action, "actionSetupTeamVaultOnbo\u2026redentialsModeScreen(...)");
        FragmentKt.findNavController(this).navigate(action);
    }

    /**
     * Sends an empty entity array, the iOS link flag and the funnel id to the invite-colleagues
     * direction.
     */
    private final void navigateToInviteColleagues(boolean linkedToIosDevice, String analyticsFunnelId) {
        SetupTeamVaultOnboardingScreenDirections.ActionToInviteColleaguesScreen action =
                SetupTeamVaultOnboardingScreenDirections.actionToInviteColleaguesScreen(
                        new TypedEntityIdentifier[0],
                        linkedToIosDevice,
                        analyticsFunnelId
                );
        Intrinsics.checkNotNullExpressionValue(action, "actionSetupTeamVaultOnbo\u2026viteColleaguesScreen(...)");
        FragmentKt.findNavController(this).navigate(action);
    }

    /**
     * Leaves the response to a back press entirely to the view model.
     */
    private static final Unit handleBackPressed(
            SetupTeamVaultOnboardingScreen this$0,
            OnBackPressedCallback $this$addCallback
    ) {
        Intrinsics.checkNotNullParameter($this$addCallback, "$this$addCallback");
        this$0.getViewModel().onBackButtonPressed();
        return Unit.INSTANCE;
    }

    private final void onAuthScreenResultReceived(ActivityResult result) {
        // Result codes 1, 2 and 3 count as a successful sign-in
        int resultCode = result.getResultCode();
        // Every other code goes to onAuthenticationFailed and returns early; e.g. a cancelled
        // login, RESULT_CANCELED which is 0, counts as a failure.
        if (resultCode != 1 && resultCode != 2 && resultCode != 3) {
            getViewModel().onAuthenticationFailed();
            return;
        }

        getViewModel().onAuthenticationSuccess();
    }

    /**
     * The args array becomes a list for the factory, and the funnel id is checked non-null before
     * use.
     */
    private static final ViewModelProvider.Factory createViewModelFactory(SetupTeamVaultOnboardingScreen this$0) {
        TypedEntityIdentifier[] identifiers = this$0.getArgs().getTypedEntityToShareIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "getTypedEntityToShareIdentifiers(...)");
        List typedEntityIdentifiers = ArraysKt.toList(identifiers);
        String analyticsFunnelId = this$0.getArgs().getAnalyticsFunnelId();
        Intrinsics.checkNotNullExpressionValue(analyticsFunnelId, "getAnalyticsFunnelId(...)");
        return new SetupTeamVaultOnboardingViewModelFactory(typedEntityIdentifiers, analyticsFunnelId);
    }

    /**
     * The result code is set on the hosting activity before it finishes, so the activity's caller
     * receives it.
     */
    private final void finishWithResult(int resultCode) {
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        activity.setResult(resultCode);
        activity.finish();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The returned callback is kept so onDetach can remove it; its lambda forwards each back
        // press to handleBackPressed.
        this.onBackPressedCallback = androidx.activity.i0_2.b(
                requireActivity().getOnBackPressedDispatcher(),
                this,
                false,
                backCallback -> onBackPressedInvoked(this, (OnBackPressedCallback) backCallback),
                2,
                null
        );
        OnBackPressedCallback callback = this.onBackPressedCallback;
        // Throws through Kotlin's lateinit check if the field was never set.
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            callback = null;
        }
        // Enabling the callback lets it take back presses while the fragment is attached.
        callback.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is assigned before applyWindowInsets and initView, both of which read it
        // through getBinding.
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = ComposeContainerBinding.inflate(inflater, container, false);
        applyWindowInsets();
        initView();
        ConstraintLayout constraintLayout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the references to the view hierarchy, since the fragment can
        // outlive its view.
        this.binding = null;
    }

    @Override
    public void onDetach() {
        OnBackPressedCallback callback = this.onBackPressedCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            callback = null;
        }

        // Removed before the fragment detaches, so later back presses no longer reach this view
        // model.
        callback.remove();
        super.onDetach();
    }

    /**
     * Static bridges let ScreenHost, AuthResultHandler and the lambdas reach private members; each
     * one only delegates.
     */
    public static final void access$ScreenContent(
            SetupTeamVaultOnboardingScreen $this,
            SetupTeamVaultOnboardingViewModel.UiState uiState,
            Function0 startClick,
            Function0 onDoItLaterClick,
            Composer composer,
            int composable
    ) {
        $this.ScreenContent(uiState, startClick, onDoItLaterClick, composer, composable);
    }

    public static final void access$finishWithResult(SetupTeamVaultOnboardingScreen $this, int resultCode) {
        $this.finishWithResult(resultCode);
    }

    public static final SetupTeamVaultOnboardingViewModel access$getViewModel(SetupTeamVaultOnboardingScreen $this) {
        return $this.getViewModel();
    }

    public static final void access$launchLogin(SetupTeamVaultOnboardingScreen $this, ManagedActivityResultLauncher authScreenLauncher) {
        $this.launchLogin(authScreenLauncher);
    }

    public static final void access$navigateToCredentialsMode(
            SetupTeamVaultOnboardingScreen $this,
            List typedEntities,
            String analyticsFunnelId
    ) {
        $this.navigateToCredentialsMode(typedEntities, analyticsFunnelId);
    }

    public static final void access$navigateToInviteColleagues(
            SetupTeamVaultOnboardingScreen $this,
            boolean linkedToIosDevice,
            String analyticsFunnelId
    ) {
        $this.navigateToInviteColleagues(linkedToIosDevice, analyticsFunnelId);
    }

    public static final void access$onAuthScreenResultReceived(SetupTeamVaultOnboardingScreen $this, ActivityResult result) {
        $this.onAuthScreenResultReceived(result);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
