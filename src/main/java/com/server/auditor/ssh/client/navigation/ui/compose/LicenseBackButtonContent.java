/*
 * Composable lambda for the navigation slot of the license screen's top bar, built by
 * LicenseScreen. It remembers a click action that runs the stored onDismissRequest, which
 * LicenseDestination supplies as a back-stack pop. It then passes that action and the license back
 * icon from HelpAndFeedbackComposables to o0.x0_2.a.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import st.p_2;

final class LicenseBackButtonContent implements p_2 {
    final st.a_2 onDismissRequest;

    LicenseBackButtonContent(st.a_2 onDismissRequest) {
        this.onDismissRequest = onDismissRequest;
    }

    private static final m0_2 dismiss(st.a_2 onDismissRequest) {
        onDismissRequest.a();
        return m0_2.a;
    }

    public final void LicenseBackButtonContent(Composer $composer, int $changed) {
        // Redraws unless the force bit is clear, bit 1 is set and the composer is skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnding();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1824402031, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.LicenseScreen.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:278)");
        }
        $composer.startReplaceGroup(5004770);
        // A new click lambda is made only when onDismissRequest differs from the recorded value or
        // nothing has been remembered yet.
        boolean invalid$iv = $composer.changed(onDismissRequest);
        final st.a_2 dismissRequest = onDismissRequest;
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = (st.a_2) () -> dismiss(dismissRequest);
            $composer.updateRememberedValue(it$iv);
        }
        st.a_2 onClick = (st.a_2) it$iv;
        $composer.endReplaceGroup();
        // 196608 = 6 << 15 marks the sixth argument, the icon, as static; mask 30 defaults the
        // second to fifth arguments.
        o0.x0_2.a(onClick, null, false, null, null, HelpAndFeedbackComposables.INSTANCE.getLicenseBackIcon(), $composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        LicenseBackButtonContent((Composer) o, ((Number) o1).intValue());
        return m0_2.a;
    }
}
