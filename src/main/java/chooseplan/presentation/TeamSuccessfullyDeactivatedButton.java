/*
 * Supplies one shared q_2 instance: invoke unboxes a receiver scope, a composer and change flags,
 * and drawDoneButton then passes the text from R.string.done to f3_2.b, with trace events around
 * it while tracing is on.
 */
package chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import o0.f3_2;

import st.q_2;

import tt.t_2;

import x.i0_2;

final class TeamSuccessfullyDeactivatedButton implements q_2 {
    public static final TeamSuccessfullyDeactivatedButton INSTANCE = new TeamSuccessfullyDeactivatedButton();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawDoneButton((i0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }

    public final void drawDoneButton(i0_2 AccentTermiusButton, Composer composer, int i) {
        t_2.f(AccentTermiusButton, "$this$AccentTermiusButton");
        // The body is skipped only when the composer is skipping and i & 17 equals 16. For
        // example, i = 16 may skip, while i = 17 gives 17 and always runs the body.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-929743377, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TeamSuccessfullyDeactivatedScreenKt.lambda$-929743377.<anonymous> (TeamSuccessfullyDeactivatedScreen.kt:167)");
        }
        f3_2.b(l2.i_2.b(R.string.done, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
