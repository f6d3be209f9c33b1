/*
 * Draws the first item of the section list. It shows a title formatted from
 * setup_team_vault_step_info according to the state's step, a 10 dp spacer, the shared-data
 * description in body style, and a 40 dp spacer before the section entries that follow. The step
 * must be First or Second; any other value throws NoWhenBranchMatchedException.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;

import app.theme.ExtendedThemeAccessor;

// compiled from: SetupTeamVaultEntitiesToShareScreen.kt
final class SetupTeamVaultStepInfoItem implements Function3 {
    /**
     * Supplies only the step here; the same state object is also passed to the list's section
     * entries.
     */
    final SetupTeamVaultEntitiesToShareScreenViewModel.ScreenState state;

    SetupTeamVaultStepInfoItem(SetupTeamVaultEntitiesToShareScreenViewModel.ScreenState state) {
        this.state = state;
    }

    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int i) {
        Intrinsics.f(lazyItemScope, "$this$item");
        if ((i & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(344931663, i, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:284)");
        }
        String text = null;
        SetupTeamVaultEntitiesToShareScreenViewModel.Step step = this.state.getStep();
        // Steps are matched by equality with the singleton instances. First passes 3 and 3 as the
        // format arguments, and Second passes 2 and 2.
        if (Intrinsics.b(step, SetupTeamVaultEntitiesToShareScreenViewModel.Step.First.INSTANCE)) {
            composer.U(-1997360805);
            text = StringResources_androidKt.c(R.string.setup_team_vault_step_info, new Object[]{3, 3}, composer, 6);
            composer.O();
        } else if (Intrinsics.b(step, SetupTeamVaultEntitiesToShareScreenViewModel.Step.Second.INSTANCE)) {
            composer.U(-1996827047);
            text = StringResources_androidKt.c(R.string.setup_team_vault_step_info, new Object[]{2, 2}, composer, 6);
            composer.O();
        } else {
            // For an unknown step the group is opened and closed before the throw, so nothing is
            // drawn for it.
            composer.U(766848946);
            composer.O();
            throw new NoWhenBranchMatchedException();
        }
        ExtendedThemeAccessor themeAccessor = ExtendedThemeAccessor.INSTANCE;
        TextStyle titleStyle = themeAccessor.getExtendedTypography(composer, 6).getTitleStyle();
        // The title uses the extended typography's title style and is padded with
        // default_screen_edge_margin, as the description below is.
        TextKt.b(text, PaddingKt.k(Modifier.Companion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6), 0, 2, null), 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532);
        SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.k(10)), composer, 6);
        String sharedDataDescription = StringResources_androidKt.b(R.string.setup_team_vault_shared_data_description, composer, 6);
        TextStyle descriptionStyle = themeAccessor.getExtendedTypography(composer, 6).getBodyStyle();
        TextKt.b(sharedDataDescription, PaddingKt.k(Modifier.Companion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6), 0, 2, null), 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65532);
        SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.k(40)), composer, 6);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Bridge for the Function3 interface; it unboxes the third argument to an int and returns
        // Unit.INSTANCE.
        invoke((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
