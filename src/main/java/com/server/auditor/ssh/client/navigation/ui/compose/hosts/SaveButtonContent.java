package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.StringResources_androidKt;

import o0.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import x.i0_2;

final class SaveButtonContent implements Function3 {
    // CreateEnvironmentVariableDialogSingletons and CreateTagDialogSingletons (key -1146268441,
    // CreateTagDialog.kt:118) both register this same INSTANCE.
    public static final SaveButtonContent INSTANCE = new SaveButtonContent();

    SaveButtonContent() {
    }

    /**
     * The button scope arrives as receiver and must not be null; checkNotNullParameter throws if
     * it is.
     */
    public final void drawSaveButton(i0_2 buttonScope, Composer composer, int changed) {
        Intrinsics.f(buttonScope, "$this$AccentTermiusButton");
        // The body is skipped only when the changed bits under mask 17 equal 16 and the composer
        // allows skipping. Otherwise the label is redrawn.
        // This mask is wider than the 3 used by the two-argument lambdas because the scope
        // argument also carries flag bits.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing start and end run only while a trace is in progress. The key matches the one
        // registered in CreateEnvironmentVariableDialogSingletons.
        // Start and end are guarded by the same check, so trace events stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1237801178, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$CreateEnvironmentVariableDialogKt.lambda$-1237801178.<anonymous> (CreateEnvironmentVariableDialog.kt:121)");
        }
        TextKt.b(StringResources_androidKt.stringResource(R.string.save, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonLabelStyle(), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object buttonScope, Object composer, Object changed) {
        // The arguments are cast directly, so passing any other types fails with
        // ClassCastException.
        drawSaveButton((i0_2) buttonScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
