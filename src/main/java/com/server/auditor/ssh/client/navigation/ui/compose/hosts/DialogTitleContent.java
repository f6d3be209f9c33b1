/*
 * Draws the top bar title: the font settings title when settingsMode is true and the color
 * settings title otherwise, styled with the top bar title typography from the extended theme.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedThemeAccessor;

final class DialogTitleContent implements Function2 {
    /**
     * Fixed when the object is built, so the title this object shows cannot change without a new
     * instance.
     */
    final boolean settingsMode;

    DialogTitleContent(boolean settingsMode) {
        this.settingsMode = settingsMode;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Mask 3 covers bits 0 and 1; a result of 2 means bit 1 is set and bit 0 is clear, and
        // only then is composer.h() checked and the body allowed to end early.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1941166093, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen.<anonymous>.<anonymous> (ComposeColorSchemeManagerScreen.kt:68)");
        }
        TextKt.b(StringResources_androidKt.stringResource(this.settingsMode ? R.string.font_settings_dialog_title : R.string.color_settings_dialog_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTopBarTitle(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
