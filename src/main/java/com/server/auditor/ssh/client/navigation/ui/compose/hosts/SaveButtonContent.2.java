package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import app.theme.ExtendedThemeAccessor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import o0.f3_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import x.i0_2;

final class SaveButtonContent implements Function3 {
    public static final SaveButtonContent INSTANCE = new SaveButtonContent();

    SaveButtonContent() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        renderSaveButton((i0_2) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The button scope arrives as receiver and must not be null; checkNotNullParameter throws if
     * it is.
     */
    public final void renderSaveButton(i0_2 AccentTermiusButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(AccentTermiusButton, "$this$AccentTermiusButton");
        // This mask is wider than the 3 used by the two-argument lambdas because the scope
        // argument also carries flag bits. It skips only when those flags allow it and the
        // composer is skipping.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Start and end are guarded by the same check, so trace events stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1146268441, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$CreateTagDialogKt.lambda$-1146268441.<anonymous> (CreateTagDialog.kt:118)");
        }
        f3_2.b(StringResources_androidKt.stringResource(R.string.save, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonTextStyle(), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
