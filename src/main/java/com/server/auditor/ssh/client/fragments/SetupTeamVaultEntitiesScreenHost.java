/*
 * Runs on each composition of the sharing step's content. It reads the view model from the screen
 * and collects its UI state with lifecycle awareness. It then subscribes to the view model's
 * navigation events with a remembered handler and draws the screen with the current state. The
 * handler maps each of the three event kinds to the matching screen call.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.FlowExtKt;

import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel.NavigationEvent;

import common.ComposeExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content of the sharing step inside the app theme: collects the view model's state, carries out
 * its navigation events and renders the screen.
 */
final class SetupTeamVaultEntitiesScreenHost implements Function2<Composer, Integer, Unit> {
    private final SetupTeamVaultEntitiesToShareScreen screen;

    SetupTeamVaultEntitiesScreenHost(SetupTeamVaultEntitiesToShareScreen screen) {
        this.screen = screen;
    }

    /**
     * An event that matches none of the three checked types falls through without any effect.
     */
    private static Unit onNavigationEvent(SetupTeamVaultEntitiesToShareScreen screen, NavigationEvent event) {
        if (event instanceof NavigationEvent.NavigateToSuccess) {
            NavigationEvent.NavigateToSuccess success = (NavigationEvent.NavigateToSuccess) event;
            SetupTeamVaultEntitiesToShareScreen.accessNavigateToSuccessScreen(screen, success.getInvitedMembersCount(), success.getSharedEntities());
        } else if (event instanceof NavigationEvent.NavigateToInternalError) {
            SetupTeamVaultEntitiesToShareScreen.accessNavigateToInternalError(screen);
        } else if (event instanceof NavigationEvent.NavigateBack) {
            SetupTeamVaultEntitiesToShareScreen.accessFinishWhenNoBackStack(screen);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        SetupTeamVaultEntitiesToShareScreenViewModel viewModel = SetupTeamVaultEntitiesToShareScreen.accessViewModel(screen);
        // Collection follows the lifecycle, so state updates stop reaching the screen while the
        // lifecycle is below its default minimum state.
        State uiState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getUiState(), null, null, null, composer, 0, 7);
        // The group gives the remembered handler a stable slot in the composition, so the remember
        // check below reads the same slot on each pass.
        composer.startReplaceGroup(5004770);
        Object onEvent = composer.rememberedValue();
        // The handler is rebuilt only when the screen instance changes, or on first composition
        // while the slot still holds the empty marker. Otherwise the same lambda is reused, so
        // observeEvents gets a stable callback across recompositions.
        if (composer.changedInstance(screen) || onEvent == Composer.Companion.getEmpty()) {
            onEvent = (Function1<Object, Unit>) event -> onNavigationEvent(screen, (NavigationEvent) event);
            composer.updateRememberedValue(onEvent);
        }
        composer.endReplaceGroup();
        ComposeExtensions.observeEvents(viewModel.getNavigationEvent(), null, (Function1) onEvent, composer, 0, 1);
        // Drawn after the event subscription, with the state value read during this composition.
        SetupTeamVaultEntitiesToShareScreen.accessScreenContent(screen,
                (SetupTeamVaultEntitiesToShareScreenViewModel.UiState) uiState.getValue(), composer, 0);
        return Unit.INSTANCE;
    }
}
