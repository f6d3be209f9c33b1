/*
 * Draws a back icon with the content description "Back" for the NSD search screen. Its flow
 * matches the other icon bodies here: invoke casts its arguments and calls Content, which draws or
 * calls composer.K().
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import k0.a_2;

import o0.IconKt;

import kotlin.jvm.functions.Function2;

final class NsdSearchBackIcon implements Function2 {
    public static final NsdSearchBackIcon INSTANCE = new NsdSearchBackIcon();

    NsdSearchBackIcon() {
    }


    public final void Content(Composer composer, int changed) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                // The key 1524663220 matches the one NsdSearchComposables passes when it wraps
                // this instance.
                ComposerKt.R(1524663220, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeNsdSearchScreenKt.lambda$1524663220.<anonymous> (ComposeNsdSearchScreen.kt:70)");
            }

            // Only the vector and the "Back" label vary here. The null and 0L arguments and the
            // trailing 48 and 12 are the same as in every other icon call in these files.
            IconKt.Icon(l0.a_2.a(a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }

        } else {
            composer.K();
        }
    }


    @Override
    public Object invoke(Object composer, Object changed) {
        // Casting fails with ClassCastException on wrong argument types; the Unit result fills
        // Function2's Object return.
        this.Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
