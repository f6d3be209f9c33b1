/*
 * Draws the top bar's single action button, which shows the action icon from
 * ColorSchemeManagerScreenIcons and sends ComposeAction.OnTopBarActionClick to the screen's view
 * model on each click; what happens next is left to the view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

final class TopBarActionContent implements Function3 {
    /**
     * The same instance that composeColorSchemeManagerScreen published and filled with the screen
     * settings, so the action reaches the view model that holds those settings.
     */
    final ColorSchemeManagerScreenViewModel viewModel;

    TopBarActionContent(ColorSchemeManagerScreenViewModel colorSchemeManagerScreenViewModel) {
        this.viewModel = colorSchemeManagerScreenViewModel;
    }

    private static final Unit onActionClick(ColorSchemeManagerScreenViewModel colorSchemeManagerScreenViewModel) {
        // The action is a singleton object, so every click sends the same value.
        colorSchemeManagerScreenViewModel.sendComposeAction(ColorSchemeManagerScreenViewModel.ComposeAction.OnTopBarActionClick.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope topAppBar, Composer composer, int changed) {
        // Mask 17 covers bits 0 and 4; a result of 16 means bit 4 is set and bit 0 is clear, and
        // the RowScope slot in bits 1 to 3 plays no part in this test.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1660601896, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen.<anonymous>.<anonymous> (ComposeColorSchemeManagerScreen.kt:88)");
        }
        composer.U(5004770);
        // The click lambda depends only on the view model, so it is rebuilt when composer.E
        // reports a different view model or the slot is empty; otherwise the stored lambda is
        // reused.
        boolean invalid = composer.E(this.viewModel);
        final ColorSchemeManagerScreenViewModel colorSchemeManagerScreenViewModel = this.viewModel;
        Object onClick = composer.C();
        if (invalid || onClick == Composer.Companion.getEmpty()) {
            onClick = (Function0) () -> onActionClick(colorSchemeManagerScreenViewModel);
            composer.s(onClick);
        }
        Function0 onClickAction = (Function0) onClick;
        composer.O();
        IconButtonKt.a(onClickAction, null, false, null, null, ColorSchemeManagerScreenIcons.INSTANCE.getActionIcon(), composer, 196608, 30);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
