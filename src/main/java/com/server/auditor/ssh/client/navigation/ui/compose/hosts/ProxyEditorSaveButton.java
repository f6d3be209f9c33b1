/*
 * Draws a save icon labelled "Save" for the proxy editor. It uses the same vector expression as
 * HostEditorSaveButton but a different key, 1608314768, which matches the one in
 * ProxyEditorComposables.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import k0.a_2;

import m0.c_2;

import o0.IconKt;

import kotlin.jvm.functions.Function2;

final class ProxyEditorSaveButton implements Function2 {
    public static final ProxyEditorSaveButton INSTANCE = new ProxyEditorSaveButton();

    ProxyEditorSaveButton() {
    }


    public final void Content(Composer composer, int changed) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(1608314768, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeProxyEditorScreenKt.lambda$1608314768.<anonymous> (ComposeProxyEditorScreen.kt:175)");
            }

            // The vector, label and trailing 48 and 12 are identical to those in
            // HostEditorSaveButton.
            IconKt.Icon(c_2.a(a_2.b_2.a), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }

        } else {
            // Reached only if the masked flags equal 2 and h() is true.
            composer.K();
        }
    }


    @Override
    public Object invoke(Object composer, Object changed) {
        // Throws ClassCastException if the arguments are not a Composer and a Number.
        this.Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
