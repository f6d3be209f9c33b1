/*
 * Hosts the onboarding screen's composable content inside the app theme: it collects the view
 * model's UI state with lifecycle awareness, sets up a launcher for the login activity, hands
 * navigation events to a handler and renders ScreenContent with remembered click handlers.
 * Navigation events turn into calls on the screen: starting login through the launcher, moving to
 * credentials mode or invite colleagues, or finishing the activity. Each remembered callback is
 * rebuilt only when the screen instance, and for events also the launcher, changes, so
 * recompositions reuse the same function objects.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.FlowExtKt;

import com.server.auditor.ssh.client.models.NavigationEvent;
import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import common.ComposeExtensions;

import iu.a0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

final class ScreenHost implements Function2 {
    /**
     * The screen whose view model and navigation methods every handler here calls.
     */
    final SetupTeamVaultOnboardingScreen this$0;

    ScreenHost(SetupTeamVaultOnboardingScreen setupTeamVaultOnboardingScreen) {
        this.this$0 = setupTeamVaultOnboardingScreen;
    }

    /**
     * Public entry used by the remembered event lambda; it only delegates to
     * handleNavigationEvent.
     */
    public static Unit onNavigationEvent(
            SetupTeamVaultOnboardingScreen screen,
            ManagedActivityResultLauncher authScreenLauncher,
            NavigationEvent navigationEvent
    ) {
        return handleNavigationEvent(screen, authScreenLauncher, navigationEvent);
    }

    /**
     * Reads the current value of the collected state; renderContent calls it once per composition.
     */
    private static final SetupTeamVaultOnboardingViewModel.UiState currentUiState(State uiState) {
        return (SetupTeamVaultOnboardingViewModel.UiState) uiState.getValue();
    }

    private static final Unit handleNavigationEvent(
            SetupTeamVaultOnboardingScreen screen,
            ManagedActivityResultLauncher authScreenLauncher,
            NavigationEvent navigationEvent
    ) {
        Intrinsics.checkNotNullParameter(navigationEvent, "navigationEvent");
        // StartAuthentication is a singleton and is compared by equality; the other event types
        // carry data and are matched by type.
        if (Intrinsics.areEqual(navigationEvent, NavigationEvent.StartAuthentication.INSTANCE)) {
            SetupTeamVaultOnboardingScreen.access$launchLogin(screen, authScreenLauncher);
        } else if (navigationEvent instanceof NavigationEvent.NavigateToCredentialsMode) {
            NavigationEvent.NavigateToCredentialsMode event = (NavigationEvent.NavigateToCredentialsMode) navigationEvent;
            // Hands the event's typed entities and funnel id on to the credentials-mode
            // navigation.
            SetupTeamVaultOnboardingScreen.access$navigateToCredentialsMode(screen, event.getTypedEntities(), event.getAnalyticsFunnelId());
        } else if (navigationEvent instanceof NavigationEvent.NavigateToInviteColleagues) {
            NavigationEvent.NavigateToInviteColleagues event = (NavigationEvent.NavigateToInviteColleagues) navigationEvent;
            SetupTeamVaultOnboardingScreen.access$navigateToInviteColleagues(screen, event.getLinkedToIosDevice(), event.getAnalyticsFunnelId());
        } else {
            // An event type not covered by the branches above throws NoWhenBranchMatchedException
            // instead of being ignored.
            if (!(navigationEvent instanceof NavigationEvent.FinishFlow)) {
                throw new NoWhenBranchMatchedException();
            }
            // Closes the hosting activity with result code 1002
            SetupTeamVaultOnboardingScreen.access$finishWithResult(screen, 1002);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onStartSetupClicked(SetupTeamVaultOnboardingScreen screen) {
        // Forwards the start-setup click to the view model, reached through the screen's lazy.
        SetupTeamVaultOnboardingScreen.access$getViewModel(screen).onStartSetupButtonClicked();
        return Unit.INSTANCE;
    }

    private static final Unit onDoItLaterClicked(SetupTeamVaultOnboardingScreen screen) {
        SetupTeamVaultOnboardingScreen.access$getViewModel(screen).onDoItLaterButtonClicked();
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int i) {
        // Skips when the flags show nothing changed and the composer allows skipping; e.g. i of 2
        // gives (i & 3) == 2.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1141961501,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen.initView.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultOnboardingScreen.kt:119)"
                );
            }

            // collectAsStateWithLifecycle keeps this State in step with the view model's UI state
            // flow while the lifecycle allows collection.
            State uiState = FlowExtKt.collectAsStateWithLifecycle(
                    SetupTeamVaultOnboardingScreen.access$getViewModel(this.this$0).getUiState(),
                    null,
                    null,
                    null,
                    composer,
                    0,
                    7
            );

            ActivityResultContracts.StartActivityForResult startActivityForResult = new ActivityResultContracts.StartActivityForResult();
            SetupTeamVaultOnboardingScreen screen = this.this$0;
            composer.startReplaceGroup(5004770);

            // The result handler is rebuilt only when the screen instance changes or nothing is
            // remembered yet, so the launcher keeps a stable callback across recompositions.
            boolean z = composer.changedInstance(screen);
            Object rememberedValue = composer.rememberedValue();

            if (z || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AuthResultHandler(screen);
                composer.updateRememberedValue(rememberedValue);
            }
            KFunction resultHandler = (KFunction) rememberedValue;
            composer.endReplaceGroup();

            // The launcher is remembered across recompositions; its results go to
            // AuthResultHandler and from there to onAuthScreenResultReceived.
            ManagedActivityResultLauncher authScreenLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                    startActivityForResult,
                    (Function1) resultHandler,
                    composer,
                    0
            );

            a0_2 navigationEvents = SetupTeamVaultOnboardingScreen.access$getViewModel(this.this$0).getNavigationEvent();
            composer.startReplaceGroup(-1633490746);

            // The event handler depends on both the screen and the launcher, and | is used so both
            // changedInstance checks always run; a new launcher instance yields a new lambda bound
            // to it.
            z = composer.changedInstance(this.this$0) | composer.changedInstance(authScreenLauncher);
            SetupTeamVaultOnboardingScreen eventScreen = this.this$0;
            rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function1) event -> onNavigationEvent(eventScreen, authScreenLauncher, (NavigationEvent) event);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onEvent = (Function1) rememberedValue;
            composer.endReplaceGroup();

            // observeEvents gets the view model's navigation event source and the remembered
            // handler that calls onNavigationEvent.
            ComposeExtensions.observeEvents(
                    navigationEvents,
                    null,
                    onEvent,
                    composer,
                    0,
                    1
            );

            SetupTeamVaultOnboardingScreen contentScreen = this.this$0;
            // UI state is read after the launcher and event setup and passed down as a plain
            // value.
            SetupTeamVaultOnboardingViewModel.UiState contentUiState = currentUiState(uiState);

            // Start and do-it-later callbacks follow the same remember pattern, each in its own
            // replace group and keyed on the screen instance.
            composer.startReplaceGroup(5004770);
            z = composer.changedInstance(this.this$0);
            SetupTeamVaultOnboardingScreen startScreen = this.this$0;
            Object onStartClick = composer.rememberedValue();
            if (z || onStartClick == Composer.Companion.getEmpty()) {
                onStartClick = (Function0) () -> onStartSetupClicked(startScreen);
                composer.updateRememberedValue(onStartClick);
            }
            Function0 startClick = (Function0) onStartClick;
            composer.endReplaceGroup();

            composer.startReplaceGroup(5004770);
            z = composer.changedInstance(this.this$0);
            SetupTeamVaultOnboardingScreen laterScreen = this.this$0;
            Object onDoItLaterClick = composer.rememberedValue();

            if (z || onDoItLaterClick == Composer.Companion.getEmpty()) {
                onDoItLaterClick = (Function0) () -> onDoItLaterClicked(laterScreen);
                composer.updateRememberedValue(onDoItLaterClick);
            }
            Function0 doItLaterClick = (Function0) onDoItLaterClick;
            composer.endReplaceGroup();

            // Goes through the static bridge because ScreenContent is private to the screen.
            SetupTeamVaultOnboardingScreen.access$ScreenContent(
                    contentScreen,
                    contentUiState,
                    startClick,
                    doItLaterClick,
                    composer,
                    0
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Unboxes the flag and returns Unit to meet the Function2 contract.
        renderContent((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
