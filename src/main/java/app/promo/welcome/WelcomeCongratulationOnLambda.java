/*
 * Same layout as the congratulation "off" variant: a full-width box with the welcome background
 * brush, wrapping the congratulation content. Here the content's first flag is true and different
 * trailing ints are passed. renderOnLayout checks skipping, starts tracing, emits and configures
 * the box node, then remembers a no-op callback and passes it to the content before closing the
 * node. invoke adapts the generic two-argument call to renderOnLayout.
 */
package app.promo.welcome;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import st.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import measure.MeasurePolicy;

import kotlin.Unit;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;

/**
 * Holds no fields apart from INSTANCE, which the screen's singletons holder wraps under key
 * 2078476132, the same key this class traces with.
 */
final class WelcomeCongratulationOnLambda implements Function2 {
    public static final WelcomeCongratulationOnLambda INSTANCE = new WelcomeCongratulationOnLambda();

    WelcomeCongratulationOnLambda() {
    }

    // Empty callback handed to the content.
    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Nodes and groups opened here are closed in reverse order, so any new call must go between
     * the matching start and end.
     */
    public final void renderOnLayout(Composer $composer, int $changed) {
        // When the caller reports its inputs unchanged and the composer allows skipping, the
        // previous output is kept and the method returns before tracing starts.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are both guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2078476132, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeCongratulationScreenKt.lambda$2078476132.<anonymous> (WelcomeCongratulationScreen.kt:260)");
        }
        // The modifier chain fills the width before the background brush applies, so the brush
        // covers the full row.
        Modifier backgroundModifier = BackgroundKt.background$default(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0f, 6, null);
        MeasurePolicy measurePolicy = BoxKt.g(Alignment.Companion.o(), false);
        // These values are read before startReusableNode, while the composer still points at this
        // call's position.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.e($composer, backgroundModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion.getConstructor();
        // Emitting a node needs an applier, so the missing case is handled before the node is
        // started.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // Inserting means first composition: a new node is built. Otherwise the node already in
        // this slot is reused and only its properties are updated.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer updater = Updater.a($composer);
        Updater.c(updater, measurePolicy, companion.getSetMeasurePolicy());
        Updater.c(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // The hash is stored and applied on insert or on change only. If 3 is remembered and 3 is
        // current, nothing is written.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updater, materializedModifier, companion.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // The replace group keeps the remembered callback in a stable slot across recompositions.
        $composer.startReplaceGroup(1849434622);
        Object rememberedValue = $composer.rememberedValue();
        // The no-op lambda is created once, when the slot still holds the empty marker, and reused
        // after that.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function0) () -> doNothing();
            $composer.updateRememberedValue(rememberedValue);
        }
        Function0 action = (Function0) rememberedValue;
        $composer.endReplaceGroup();
        // Unlike the off variant, the first argument is true and the trailing ints differ.
        WelcomeCongratulationScreenKt.WelcomeCongratulationContent(true, 0, action, $composer, 438, 0);
        // Balances startReusableNode; without it, later nodes would nest under this box.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderOnLayout((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
