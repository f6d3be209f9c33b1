/*
 * Draws a back-arrow icon inside a Compose lambda, in one of three ways. invoke unboxes the change
 * flags and calls drawBackIcon, which picks a branch by object identity. INSTANCE draws the icon
 * with a localized label, and instance draws it with the literal label "Back". Any other object
 * picks one of two icon vectors from its two boolean fields. Each branch first returns early when
 * the composer may skip, and wraps the Icon call in trace start and end calls only while a trace
 * is in progress.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import kotlin.Unit;

import k0.a_2;

import m0.d_2;

import o0.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function2;

final class BackIconContent implements Function2 {
    // Shared by TagSelectSingletons (key 1150228471): R.string.back_label icon.
    public static final BackIconContent INSTANCE = new BackIconContent();
    // Shared by GroupSelectScreenSingletons (key 775788978): plain "Back" icon.
    public static final BackIconContent instance = new BackIconContent();

    /**
     * These two flags are read only by the third branch of drawBackIcon. Both shared singletons
     * hold false for them.
     */
    final boolean $appearanceAnimationFinished;
    final boolean $isSubgroupCreating;

    /**
     * Captures both flags once, and the instance is immutable after that.
     */
    BackIconContent(boolean isSubgroupCreating, boolean appearanceAnimationFinished) {
        this.$isSubgroupCreating = isSubgroupCreating;
        this.$appearanceAnimationFinished = appearanceAnimationFinished;
    }

    BackIconContent() {
        this(false, false);
    }

    public final void drawBackIcon(Composer composer, int changed) {
        // The check uses reference identity, not equals. Both singletons are built with (false,
        // false), so identity is the only thing that tells them apart.
        if (this == INSTANCE) {
            renderBackIcon(composer, changed);
            return;
        }
        if (this == instance) {
            renderGroupSelectBackIcon(composer, changed);
            return;
        }
        // Skip only when the low two bits of changed equal 2 and the composer allows skipping.
        // Otherwise the icon is drawn again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-37750884, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectBaseTopAppBar.<anonymous>.<anonymous> (GroupSelectScreen.kt:338)");
        }
        // The first vector is used only when isSubgroupCreating is false and
        // appearanceAnimationFinished is true. For example, (false, true) picks d_2.a(...), while
        // (true, true), (false, false) and (true, false) all pick the second vector.
        IconKt.b(!this.$isSubgroupCreating && this.$appearanceAnimationFinished ? d_2.a(a_2.a.a()) : l0.a_2.a(a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be a Number. Any other type fails here with ClassCastException.
        drawBackIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderBackIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1150228471, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$1150228471.<anonymous> (TagSelectScreen.kt:93)");
        }
        // The label is read from R.string.back_label through the composer, so it follows the
        // current locale. The other two branches pass a fixed "Back" instead.
        IconKt.b(l0.a_2.a(a_2.a_3.a_4.a), StringResources_androidKt.stringResource(R.string.back_label, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public final void renderGroupSelectBackIcon(Composer composer, int changed) {
        // The body is not run when the low two bits of changed equal 2 and the composer is skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(775788978, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$775788978.<anonymous> (GroupSelectScreen.kt:517)");
        }
        IconKt.b(l0.a_2.a(a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
