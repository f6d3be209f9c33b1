/*
 * Draws the top bar's back button: an icon button that shows the navigation icon from
 * ColorSchemeManagerScreenIcons and runs onNavigateBack on click.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class NavigationIconContent implements Function2 {
    /**
     * Comes from composeColorSchemeManagerScreen; in the registered route it is the lambda that
     * runs navigateBack in ColorSchemeRouteContent.
     */
    final Function0 onNavigateBack;

    NavigationIconContent(Function0 onNavigateBack) {
        this.onNavigateBack = onNavigateBack;
    }

    private static final Unit navigateBack(Function0 onNavigateBack) {
        onNavigateBack.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Mask 3 covers bits 0 and 1; a result of 2 means bit 1 is set and bit 0 is clear, and
        // only then can the body be skipped.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1269333199, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen.<anonymous>.<anonymous> (ComposeColorSchemeManagerScreen.kt:80)");
        }
        composer.U(5004770);
        // The click lambda is rebuilt only when onNavigateBack changes or the read-back slot is
        // empty; otherwise the earlier object read from composer.C() is reused for the button.
        boolean invalid = composer.T(this.onNavigateBack);
        final Function0 callback = this.onNavigateBack;
        Object onClick = composer.C();
        if (invalid || onClick == Composer.Companion.getEmpty()) {
            onClick = (Function0) () -> navigateBack(callback);
            composer.s(onClick);
        }
        Function0 onClickAction = (Function0) onClick;
        composer.O();
        IconButtonKt.a(onClickAction, null, false, null, null, ColorSchemeManagerScreenIcons.INSTANCE.getNavigationIcon(), composer, 196608, 30);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
