package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import dt.Unit;

import k0.a_2;

import m0.d_2;

import o0.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import st.Function2;

final class BackIconContent implements Function2 {
    final boolean $appearanceAnimationFinished;
    final boolean $isSubgroupCreating;

    /**
     * Both flags are fixed at construction, so changing the icon takes a new instance.
     */
    BackIconContent(boolean isSubgroupCreating, boolean appearanceAnimationFinished) {
        this.$isSubgroupCreating = isSubgroupCreating;
        this.$appearanceAnimationFinished = appearanceAnimationFinished;
    }

    public final void drawBackIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-37750884, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectBaseTopAppBar.<anonymous>.<anonymous> (GroupSelectScreen.kt:338)");
        }
        // The first icon appears only when no subgroup is being created and the appearance
        // animation has finished. Every other case shows the second icon. The label is always
        // "Back".
        IconKt.b(!this.$isSubgroupCreating && this.$appearanceAnimationFinished ? d_2.a(a_2.a.a()) : l0.a_2.a(a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawBackIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
