package com.server.auditor.ssh.client.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a4_2;

import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultSuccessViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of the team vault set-up's success screen inside the app theme: the screen for the state collected. */
final class ScreenContentHost implements Function2<Composer, Integer, Unit> {
    private final SetupTeamVaultSuccessScreen screen;
    private final a4_2 uiState;

    ScreenContentHost(SetupTeamVaultSuccessScreen screen, a4_2 uiState) {
        this.screen = screen;
        this.uiState = uiState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        SetupTeamVaultSuccessScreen.accessScreenContent(screen, (SetupTeamVaultSuccessViewModel.UiState) uiState.getValue(), composer, 0);
        return Unit.INSTANCE;
    }
}
