/*
 * Draws the icon inside the top bar's back button. When inPanel is false it shows the
 * auto-mirrored ArrowBack icon; otherwise it shows the icon returned by m0.d_2.a for the default
 * icon set. Both cases carry the content description "Back". One instance is created per
 * navigation-icon composition, and the Compose runtime calls it through invoke.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import k0.Icons;

import l0.ArrowBackKt;

import o0.IconKt;

import kotlin.jvm.functions.Function2;

final class BackIconContent implements Function2 {
    final boolean inPanel;

    public final void renderBackIcon(Composer composer, int changed) {
        // Mask 3 with value 2 means the force bit is clear and bit 1 is set; only then may it
        // skip. inPanel is fixed at construction, so it never enters this check.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1727191875, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewerTopBar.<anonymous>.<anonymous> (ComposeKnownHostInfoViewScreen.kt:106)");
        }
        IconKt.Icon(!inPanel ? ArrowBackKt.getArrowBack(Icons.AutoMirrored.INSTANCE.getDefault()) : m0.d_2.a(Icons.INSTANCE.getDefault()), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderBackIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    BackIconContent(boolean inPanel) {
        this.inPanel = inPanel;
    }
}
