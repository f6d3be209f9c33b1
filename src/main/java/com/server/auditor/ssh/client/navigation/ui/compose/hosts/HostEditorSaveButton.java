/*
 * Draws a save icon with the content description "Save" as a composable body. invoke unpacks the
 * composer and the change flags and passes them to Content, which either draws the icon or calls
 * composer.K().
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import k0.a_2;

import m0.c_2;

import o0.IconKt;

import kotlin.jvm.functions.Function2;

final class HostEditorSaveButton implements Function2 {
    public static final HostEditorSaveButton INSTANCE = new HostEditorSaveButton();

    HostEditorSaveButton() {
    }


    /**
     * Worked case: with changed = 6, 6 & 3 is 2, so drawing is skipped only if composer.h()
     * returns true. With changed = 0, the masked value is 0, so the icon is always drawn.
     */
    public final void Content(Composer composer, int changed) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                // -1493208703 is the same key HostEditorComposables uses when it wraps this
                // instance.
                ComposerKt.R(-1493208703, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeHostEditorScreenKt.lambda$-1493208703.<anonymous> (ComposeHostEditorScreen.kt:593)");
            }

            IconKt.Icon(
                    c_2.a(a_2.b_2.a),
                    "Save",
                    null,
                    0L,
                    composer,
                    48,
                    12
            );
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }

        } else {
            // Reached only when the masked flags equal 2 and h() returns true, so nothing is
            // emitted in this pass.
            composer.K();
        }
    }


    @Override
    public Object invoke(Object composer, Object changed) {
        // Function2 must return an Object, so Unit.INSTANCE is returned. A ClassCastException
        // follows if the arguments are not a Composer and a Number.
        this.Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
