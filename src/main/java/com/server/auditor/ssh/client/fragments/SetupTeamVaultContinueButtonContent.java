/*
 * Draws the label inside the share screen's accent button. While the screen state reports loading
 * it shows a progress indicator. Otherwise it shows text: the move_n_items string formatted with
 * the count of selected items when that count is above zero, or the continue_title string when it
 * is not. The generic three-argument invoke unboxes its arguments and passes them to the typed
 * invoke.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

import app.ui.screens.ComposeButtonKt;

import kotlin.Unit;
import et.CollectionsKt;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;

// compiled from: SetupTeamVaultEntitiesToShareScreen.kt
final class SetupTeamVaultContinueButtonContent implements Function3 {
    /**
     * Screen state captured when SetupTeamVaultScreenContent builds the button; it is read only in
     * invoke, both for the loading flag and for the selected items.
     */
    final SetupTeamVaultEntitiesToShareScreenViewModel.ScreenState state;

    SetupTeamVaultContinueButtonContent(SetupTeamVaultEntitiesToShareScreenViewModel.ScreenState state) {
        this.state = state;
    }

    public final void invoke(RowScope buttonScope, Composer composer, int i) {
        Intrinsics.f(buttonScope, "$this$AccentTermiusButton");
        if ((i & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1849096033, i, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:384)");
        }
        if (this.state.isLoading()) {
            composer.U(-830566815);
            ComposeButtonKt.circularProgressButtonIndicator(composer, 0);
            composer.O();
        } else {
            composer.U(-830448457);
            // Total number of selected items across all sections
            Number itemCount = CollectionsKt.y((Iterable) this.state.getSelectedItems().values()).size();
            String str = null;
            // A count of zero or below is turned into null, so no formatted string is built. For
            // example, 3 selected items give move_n_items formatted with 3, while 0 leaves str
            // null.
            if (itemCount.intValue() <= 0) {
                itemCount = null;
            }
            composer.U(-1135155703);
            if (itemCount != null) {
                str = StringResources_androidKt.c(R.string.move_n_items, new Object[]{Integer.valueOf(itemCount.intValue())}, composer, 6);
            }
            composer.O();
            composer.U(-1135165048);
            // str is still null only when the count was not positive, so the continue title is the
            // fallback.
            if (str == null) {
                str = StringResources_androidKt.b(R.string.continue_title, composer, 6);
            }
            composer.O();
            TextKt.b(str, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composer.O();
        }
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Bridge for callers that see this object only as a Function3; it always returns
        // Unit.INSTANCE.
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
