/*
 * Draws a back icon labelled "Back" for the proxy editor screen. invoke casts the composer and the
 * change flags and calls Content, which draws the icon or, when the masked flags equal 2 and h()
 * is true, calls composer.K().
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import k0.a_2;

import o0.IconKt;

import kotlin.jvm.functions.Function2;

final class ProxyEditorBackIcon implements Function2 {
    public static final ProxyEditorBackIcon INSTANCE = new ProxyEditorBackIcon();

    ProxyEditorBackIcon() {
    }


    public final void Content(Composer composer, int changed) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                // The key -908270785 is the same value ProxyEditorComposables uses to wrap this
                // instance.
                ComposerKt.R(-908270785, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeProxyEditorScreenKt.lambda$-908270785.<anonymous> (ComposeProxyEditorScreen.kt:167)");
            }

            // The vector comes from a_2.a_3.a.a(), a method call, unlike the field read in
            // NsdSearchBackIcon.
            IconKt.Icon(l0.a_2.a(a_2.a_3.a.a()), "Back", null, 0L, composer, 48, 12);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }

        } else {
            // Nothing is drawn on this branch.
            composer.K();
        }
    }


    @Override
    public Object invoke(Object composer, Object changed) {
        // Unit.INSTANCE is returned because Function2 requires an Object.
        this.Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
