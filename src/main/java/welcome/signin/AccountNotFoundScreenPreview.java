/*
 * Renders a preview of the account-not-found content. It emits one full-size box filled with the
 * welcome flow background colour and places WelcomeSignInAccountNotFoundContent inside it, with a
 * fixed sample address and two callbacks that only return the unit value.
 * WelcomeSignInAccountNotFoundSingletons wraps the single INSTANCE under key -1940110605, the same
 * key its trace call uses, and the runtime reaches AccountNotFoundContent through invoke. Both
 * callbacks are stored in the composition on the first run, so later recompositions pass the same
 * objects.
 */
package welcome.signin;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;
import i1.k_2;

import tt.t_2;

final class AccountNotFoundScreenPreview implements st.p_2 {
    public static final AccountNotFoundScreenPreview INSTANCE = new AccountNotFoundScreenPreview();

    /**
     * Body of the first remembered callback; it does nothing but return the unit value, so the
     * action is a no-op in the preview.
     */
    private static final m0_2 previewCallback() {
        return m0_2.a;
    }

    private static final m0_2 secondPreviewCallback() {
        return m0_2.a;
    }

    AccountNotFoundScreenPreview() {
    }

    public final void AccountNotFoundContent(Composer composer, int changed) {
        // Bit 0 of changed forces a rerun. The body is skipped only when the low two bits read
        // exactly 2 (not forced, nothing changed) and the composer allows skipping; skipToGroupEnd
        // then keeps the previous output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1940110605, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$-1940110605.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:205)");
            }
            i1.l_2 background = BackgroundKt.b(SizeKt.fillMaxSize$default(i1.l_2.a_5, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundColor(), null, 0.0f, 6, null);
            l0_2 measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(e_2.a.o(), false);
            // The key hash, the current locals and the materialized modifier are read before the
            // node is opened, then written into it below.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            i1.l_2 materialized = k_2.e(composer, background);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            st.a_2 constructor = nodeFactory.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On recomposition the existing node is reused through useNode; a new one is created
            // only while inserting, so the box is built once for its slot.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.c(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            st.p_2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the stored value,
            // which avoids a redundant setter call on each recomposition.
            if (updater.getInserting() || !t_2.b(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            Updater.c(updater, materialized, nodeFactory.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            composer.startReplaceGroup(1849434622);
            Object firstCallback = composer.rememberedValue();
            Composer.Companion emptyHolder = Composer.Companion;
            // Empty marks a slot that was never written. Only then is a callback built and stored,
            // so each callback keeps its identity across recompositions and the child sees
            // unchanged arguments.
            if (firstCallback == emptyHolder.getEmpty()) {
                firstCallback = new st.a_2() {
                    @Override
                    public final Object a() {
                        m0_2 result;
                        result = AccountNotFoundScreenPreview.previewCallback();
                        return result;
                    }
                };
                composer.updateRememberedValue(firstCallback);
            }
            composer.endReplaceGroup();
            st.a_2 onFirstAction = (st.a_2) firstCallback;
            // This group reuses the same key as the first one; each group owns its own slot in
            // call order, so the two callbacks stay apart.
            composer.startReplaceGroup(1849434622);
            Object secondCallback = composer.rememberedValue();
            if (secondCallback == emptyHolder.getEmpty()) {
                secondCallback = new st.a_2() {
                    @Override
                    public final Object a() {
                        m0_2 result;
                        result = AccountNotFoundScreenPreview.secondPreviewCallback();
                        return result;
                    }
                };
                composer.updateRememberedValue(secondCallback);
            }
            composer.endReplaceGroup();
            // Each argument has a 3-bit slot above force bit 0. 3504 = 0b110110110000 sets bits
            // 4-5, 7-8 and 10-11, so the address and both callbacks each read 0b011 (static). The
            // final 1 is a defaults mask with bit 0 set, which marks the first argument as
            // defaulted.
            WelcomeSignInAccountNotFoundScreenKt.WelcomeSignInAccountNotFoundContent(false, "user@mail.example", onFirstAction, (st.a_2) secondCallback, composer, 3504, 1);
            // Closes the box opened by startReusableNode; every open must be paired with exactly
            // one close in this order.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the integer flags and returns the unit value, as the two-argument function
        // interface requires.
        AccountNotFoundContent((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
