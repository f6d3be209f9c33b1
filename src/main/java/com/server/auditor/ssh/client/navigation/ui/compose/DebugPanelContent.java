/*
 * Hosts DebugPanelFragment as the body of the debug panel dialog's Scaffold. invoke wraps the
 * Scaffold's inner paddings in a Box layout node and places the fragment inside it through
 * AndroidFragment. DebugPanelDialogKt builds it with the caller's modifier and wraps it with
 * rememberComposableLambda under key 861498637. The Object overload only unboxes and forwards to
 * the typed invoke.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import com.server.auditor.ssh.client.debug.DebugPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class DebugPanelContent implements Function3 {
    /**
     * Applied to the hosted fragment rather than to the Box, so the caller's modifier shapes the
     * panel inside the Scaffold's padding.
     */
    final Modifier modifier;

    DebugPanelContent(Modifier modifier) {
        this.modifier = modifier;
    }

    public final void invoke(PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // When the caller left innerPaddings' state open (bits 2 and 4 both clear), the composer
        // compares it: 4 marks it different, 2 marks it the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(innerPaddings) ? 4 : 2;
        }
        // The body is skipped only if innerPaddings came out the same, force bit 1 is clear and
        // the composer allows skipping. For example, changed 18 skips, while 20 gives 20 & 19 = 16
        // and runs.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(861498637, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.DebugPanelDialog.<anonymous>.<anonymous> (DebugPanelDialog.kt:102)");
        }
        // The Scaffold's inner paddings go on the Box, which keeps the fragment clear of the top
        // bar.
        Modifier boxModifier = PaddingKt.padding(Modifier.Companion, innerPaddings);
        Modifier fragmentModifier = modifier;
        // Inlined Box hosting the debug panel fragment.
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
        // The key hash, composition locals and materialized modifier are read before the node
        // opens and written into it below.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        // Without an applier no UI node can be emitted, so composition stops here with an error.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Paired with endNode at the end. The first composition builds a new node from the
        // factory, and later passes reuse the existing one.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when it differs from the remembered value,
        // which spares a setter call on each recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(updater, materialized, node.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // 15 is converted to Dp and passed three times to PaddingKt.m around the fragment's
        // modifier.
        Modifier filledModifier = SizeKt.f(fragmentModifier, 0.0F, 1, null);
        float padding = 15;
        Modifier paddedModifier = PaddingKt.m(filledModifier, Dp.k(padding), 0.0F, Dp.k(padding), Dp.k(padding), 2,
                null);
        // This replace group must be closed before endNode so that it nests inside the node.
        composer.startReplaceGroup(1765406104);
        // rememberFragmentState keeps the fragment's state across recompositions. Bundle.EMPTY
        // gives it no arguments, and the shared callback leaves the fragment untouched.
        AndroidFragmentKt.AndroidFragment(DebugPanelFragment.class, paddedModifier, FragmentStateKt.rememberFragmentState(composer, 0), Bundle.EMPTY, DebugPanelFragmentCallback.INSTANCE, composer, 0,
                0);
        composer.endReplaceGroup();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
