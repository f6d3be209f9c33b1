/*
 * Draws the navigation icon button of the notifications top bar, wiring a remembered click
 * callback that calls the captured dismiss function.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class NotificationsScreenContentLambda implements Function2 {
    final Function0 val$onDismissRequest;

    NotificationsScreenContentLambda(Function0 onDismissRequest) {
        val$onDismissRequest = onDismissRequest;
    }

    private static final Unit invokeDismiss(Function0 dismiss) {
        dismiss.invoke();
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Returns early, reusing the previous output, when the flags say nothing changed and the
        // composer allows skipping.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-473470974, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.NotificationsScreenContent.<anonymous>.<anonymous> (NotificationsScreen.kt:107)");
        }
        // Remembers the click lambda in a group checked against onDismissRequest, so a new lambda
        // is built only when that function changes or nothing has been stored yet.
        composer.U(5004770);
        boolean dismissChanged = composer.T(val$onDismissRequest);
        Function0 dismiss = val$onDismissRequest;
        Object remembered = composer.C();
        if (dismissChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> invokeDismiss(dismiss);
            composer.s(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.O();
        // 196608 marks the sixth argument, the icon content, as static in the changed flags, and
        // 30 flags the four parameters after onClick as defaulted.
        o0.x0_2.a(onClick, null, false, null, null, NotificationsScreenComposables.INSTANCE.navigationIcon(), composer,
                196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        content((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
