/*
 * Composable lambda for the navigation slot of the product board screen's top bar, built by
 * ProductBoardWebViewScreen. It remembers a click action that runs the stored onDismissRequest,
 * which ProductBoardWebViewDestination supplies as a back-stack pop. That action goes to o0.x0_2.a
 * along with the product board back icon from HelpAndFeedbackComposables.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import st.p_2;

final class ProductBoardBackButtonContent implements p_2 {
    final st.a_2 onDismissRequest;

    ProductBoardBackButtonContent(st.a_2 onDismissRequest) {
        this.onDismissRequest = onDismissRequest;
    }

    private static final m0_2 dismiss(st.a_2 onDismissRequest) {
        onDismissRequest.a();
        return m0_2.a;
    }

    public final void ProductBoardBackButtonContent(Composer $composer, int $changed) {
        // Skipping needs the force bit clear, bit 1 set and a composer that allows skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnding();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-269385187, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ProductBoardWebViewScreen.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:228)");
        }
        $composer.startReplaceGroup(5004770);
        // The click lambda is rebuilt only when onDismissRequest changes or the remembered slot is
        // empty, so the same instance is reused otherwise.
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
        o0.x0_2.a(onClick, null, false, null, null, HelpAndFeedbackComposables.INSTANCE.getProductBoardBackIcon(), $composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        ProductBoardBackButtonContent((Composer) o, ((Number) o1).intValue());
        return m0_2.a;
    }
}
