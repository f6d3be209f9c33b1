/*
 * Draws the inside of the start-setup accent button as a composable lambda: while the captured UI
 * state reports loading it shows the shared circular progress indicator, otherwise the start_setup
 * text. ScreenContentBody creates one with the current UiState and hands it to
 * rememberComposableLambda under the same key this class uses for its trace event. The state is
 * fixed when the object is built, so following a new state takes a new instance.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import app.ui.screens.ComposeButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class AccentButtonContent implements Function3 {
    /**
     * Read on every render and final, so this instance always draws the state it was built with.
     */
    final SetupTeamVaultOnboardingViewModel.UiState $uiState;

    AccentButtonContent(SetupTeamVaultOnboardingViewModel.UiState uiState) {
        this.$uiState = uiState;
    }

    public final void renderButton(RowScope rowScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$AccentTermiusButton");
        // When the incoming flags match the unchanged pattern and the composer allows skipping,
        // nothing is emitted again and the earlier output stays in place.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -309483625,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen.ScreenContent.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultOnboardingScreen.kt:289)"
                );
            }

            // The two branches open replace groups with different keys, so flipping isLoading
            // swaps the indicator for the text instead of reusing one branch's slots for the
            // other.
            if (this.$uiState.isLoading()) {
                composer.startReplaceGroup(1468160499);
                ComposeButtonKt.circularProgressButtonIndicator(composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1468254181);
                TextKt.b(
                        StringResources_androidKt.stringResource(R.string.start_setup, composer, 6),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                );

                composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // Unboxes the flag argument and returns Unit, since Function3 must hand back an object.
        renderButton((RowScope) o, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
