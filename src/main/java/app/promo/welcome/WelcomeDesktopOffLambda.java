/*
 * Draws a full-width box painted with the welcome background brush, holding the desktop-app promo
 * content with every flag false and null for the remaining arguments. renderOffLayout checks
 * skipping, then emits the box node by hand: it starts or reuses the node, writes the measure
 * policy, locals, key hash and modifier, runs the content inside it, and closes the node. No
 * callback is remembered here, unlike the congratulation variants. invoke adapts the generic
 * two-argument call.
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import measure.MeasurePolicy;

import kotlin.Unit;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;

/**
 * Stateless singleton; the desktop promo singletons holder wraps INSTANCE under key 1089942780.
 */
final class WelcomeDesktopOffLambda implements Function2 {
    public static final WelcomeDesktopOffLambda INSTANCE = new WelcomeDesktopOffLambda();

    WelcomeDesktopOffLambda() {
    }

    /**
     * Node start, property writes, content and node end must stay in this order; the content has
     * to run while the node is open to become its child.
     */
    public final void renderOffLayout(Composer $composer, int $changed) {
        // An unchanged call is skipped entirely when the composer allows it, so no node work or
        // tracing happens.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1089942780, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$1089942780.<anonymous> (WelcomeDesktopAppPromo.kt:363)");
        }
        // Fill width is applied before the background brush, so the brush spans the full width.
        Modifier backgroundModifier = BackgroundKt.background$default(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0f, 6, null);
        MeasurePolicy measurePolicy = BoxKt.g(Alignment.Companion.o(), false);
        // Read before the node is started, so they belong to this call's position.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.e($composer, backgroundModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion.getConstructor();
        // Node emission needs an applier; the missing case is handled first.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // A new node is built only when inserting; recomposition reuses the existing one.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer updater = Updater.a($composer);
        Updater.c(updater, measurePolicy, companion.getSetMeasurePolicy());
        Updater.c(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // Writes the key hash only on insert or when it changed. Remembered 9 and current 9 skips
        // it; remembered 9 and current 4 stores and applies 4.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updater, materializedModifier, companion.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // All four flags are false and the three object arguments are null; the trailing ints go
        // to the content along with the composer.
        WelcomeDesktopAppPromoKt.WelcomeDesktopAppPromoContent(false, false, false, false, null, null, null, $composer, 0, 127);
        // Must balance startReusableNode, or later nodes would be placed inside this box.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderOffLayout((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
