/*
 * Draws the desktop-app promo content in a full-width box painted with the welcome background
 * brush, with the content's first flag set to true. The remaining flags are false and the object
 * arguments null. renderOnLayout skips when allowed, starts tracing, emits and configures the box
 * node by hand, runs the content as its child, then closes the node and the trace. invoke adapts
 * the generic call.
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
 * Keeps no state; INSTANCE is wrapped by the desktop promo singletons holder under key -633899850.
 */
final class WelcomeDesktopOnLambda implements Function2 {
    public static final WelcomeDesktopOnLambda INSTANCE = new WelcomeDesktopOnLambda();

    WelcomeDesktopOnLambda() {
    }

    /**
     * Differs from the off variant only in the first content argument and the trailing ints.
     */
    public final void renderOnLayout(Composer $composer, int $changed) {
        // The previous output is kept when the caller's inputs are unchanged and skipping is
        // allowed.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-633899850, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$-633899850.<anonymous> (WelcomeDesktopAppPromo.kt:381)");
        }
        // The width fill comes first, so the background brush covers the full row.
        Modifier backgroundModifier = BackgroundKt.background$default(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0f, 6, null);
        MeasurePolicy measurePolicy = BoxKt.g(Alignment.Companion.o(), false);
        // Captured before the node opens, while the composer still sits at this call's slot.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.e($composer, backgroundModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion.getConstructor();
        // The applier must be present before any node is created or reused.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // First composition creates the node; later passes reuse it and only update it.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer updater = Updater.a($composer);
        Updater.c(updater, measurePolicy, companion.getSetMeasurePolicy());
        Updater.c(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // Re-applies the key hash only when it is new or differs from the stored value.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updater, materializedModifier, companion.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // The content runs while the box node is open, so its output becomes the box's children.
        WelcomeDesktopAppPromoKt.WelcomeDesktopAppPromoContent(true, false, false, false, null, null, null, $composer, 6, 126);
        // Closes the node opened above; the trace end follows only after it.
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
