/*
 * Composes the tag selection screen's title. It looks up the select_tags string resource and
 * passes it to f3_2.b with the title text style from the extended typography. Trace markers
 * surround the call when tracing is on. TagSelectSingletons wraps this object in its
 * selectTagsTitle lambda.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import app.theme.ExtendedThemeAccessor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import o0.f3_2;

import kotlin.jvm.functions.Function2;

final class SelectTagsTitleContent implements Function2 {
    public static final SelectTagsTitleContent INSTANCE = new SelectTagsTitleContent();

    SelectTagsTitleContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderSelectTagsTitle((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderSelectTagsTitle(Composer composer, int changed) {
        // When the lowest two bits of changed equal 2 and the composer is skipping, the title is
        // left as it was, and neither the resource lookup nor f3_2.b runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(479017176, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$479017176.<anonymous> (TagSelectScreen.kt:83)");
        }
        // The string and the text style are both read through the current composer, so they follow
        // the active resources and theme; every other argument to f3_2.b is null, zero or false.
        f3_2.b(StringResources_androidKt.stringResource(R.string.select_tags, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTitleTextStyle(), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
