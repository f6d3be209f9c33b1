/*
 * Composable lambda for the navigation slot of the help start screen's top bar.
 * HelpAndFeedbackStartScreen builds it with that screen's onDismissRequest. Each composition
 * remembers one click action that runs the callback, then hands it to o0.x0_2.a together with the
 * start-screen back icon from HelpAndFeedbackComposables.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import st.p_2;

final class BackButtonContent implements p_2 {
    final st.a_2 onDismissRequest;

    BackButtonContent(st.a_2 onDismissRequest) {
        this.onDismissRequest = onDismissRequest;
    }

    private static final m0_2 dismiss(st.a_2 onDismissRequest) {
        onDismissRequest.a();
        return m0_2.a;
    }

    public final void BackButtonContent(Composer $composer, int $changed) {
        // Skips only when bit 0 of $changed, the force flag, is clear, bit 1 is set, and the
        // composer allows skipping, so a forced recomposition always redraws.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnding();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1330410716, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackStartScreen.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:183)");
        }
        $composer.startReplaceGroup(5004770);
        // The click lambda is rebuilt only when onDismissRequest changes or the slot is still
        // empty, so o0.x0_2.a gets the same instance across recompositions.
        boolean invalid$iv = $composer.changed(onDismissRequest);
        final st.a_2 dismissRequest = onDismissRequest;
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = (st.a_2) () -> dismiss(dismissRequest);
            $composer.updateRememberedValue(it$iv);
        }
        st.a_2 onClick = (st.a_2) it$iv;
        $composer.endReplaceGroup();
        // 196608 is 6 shifted left by 15, which marks the sixth argument, the icon, as static;
        // mask 30 leaves the second through fifth arguments at their defaults.
        o0.x0_2.a(onClick, null, false, null, null, HelpAndFeedbackComposables.INSTANCE.getStartScreenBackIcon(), $composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BackButtonContent((Composer) o, ((Number) o1).intValue());
        return m0_2.a;
    }
}
