/*
 * Shows the select_bonjour string resource as title text, styled from the app theme. It follows
 * the same pattern as the icon bodies: invoke converts its arguments, and Content either emits the
 * text or calls composer.K() when skipping.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import app.theme.a_2;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.StringResources_androidKt;

import o0.TextKt;

import kotlin.jvm.functions.Function2;

final class NsdSearchTitleText implements Function2 {
    public static final NsdSearchTitleText INSTANCE = new NsdSearchTitleText();

    NsdSearchTitleText() {
    }


    /**
     * Worked case: changed = 3 gives 3 & 3 = 3, which is not 2, so the text is composed whatever
     * h() returns.
     */
    public final void Content(Composer composer, int changed) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-1518761677, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeNsdSearchScreenKt.lambda$-1518761677.<anonymous> (ComposeNsdSearchScreen.kt:63)");
            }

            // The string is looked up through stringResource for each composition, so it follows
            // the current locale. Besides the string, the only argument taken from outside is the
            // style from a_2.a.b(composer, 6).h(); the rest are zero, null or false.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.select_bonjour, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, a_2.a.b(composer, 6).h(), composer, 0, 0, 65534);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }

        } else {
            // Taken only when the masked flags are 2 and h() is true.
            composer.K();
        }
    }


    @Override
    public Object invoke(Object composer, Object changed) {
        // Wrong argument types raise ClassCastException here.
        this.Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
