/*
 * Draws CreateEnvironmentVariableDialog with no initial name or value and with callbacks that do
 * nothing. invoke unboxes the change flags and calls drawContent. drawContent may skip, then
 * builds the state object. Both callbacks are kept in composer slots, so later recompositions
 * reuse the same lambda objects.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import kotlin.Unit;

import o0.j_2;
import o0.w2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

final class EmptyDialogContent implements Function2 {
    public static final EmptyDialogContent INSTANCE = new EmptyDialogContent();

    EmptyDialogContent() {
    }

    private static final Unit ignoreDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Both strings are only passed to Intrinsics.f, and the method returns Unit without any other
     * effect.
     */
    private static final Unit ignoreSave(String name, String value) {
        Intrinsics.f(name, "<unused var>");
        Intrinsics.f(value, "<unused var>");
        return Unit.INSTANCE;
    }

    public final void drawContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1410942830, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$CreateEnvironmentVariableDialogKt.lambda$-1410942830.<anonymous> (CreateEnvironmentVariableDialog.kt:135)");
        }
        w2_2 state = j_2.a(null, null, false, composer, 0, 7);
        // Each U(1849434622) call is closed by a matching O() before the next read starts.
        composer.U(1849434622);
        Object onDismiss = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The slot holds the Empty marker only on the first composition. That is when the callback
        // is created and stored, and later passes reuse the stored lambda.
        if (onDismiss == companion.getEmpty()) {
            onDismiss = (Function0) () -> {
                return ignoreDismiss();
            };
            composer.updateRememberedValue(onDismiss);
        }
        composer.O();
        composer.U(1849434622);
        Object onSave = composer.rememberedValue();
        if (onSave == companion.getEmpty()) {
            onSave = (Function2) (given0, given1) -> {
                return ignoreSave((String) given0, (String) given1);
            };
            composer.updateRememberedValue(onSave);
        }
        composer.O();
        // Both nulls leave the name and value fields without initial content.
        CreateEnvironmentVariableDialogKt.CreateEnvironmentVariableDialog(((Function0) onDismiss)::invoke, state, (String) null, (String) null, ((Function2) onSave)::invoke, (androidx.compose.runtime.l_2) composer, 24582, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
