/*
 * Draws a full-width box painted with the welcome flow's background brush and places the
 * congratulation content inside it, with the content's first flag set to false. renderOffLayout
 * first checks whether it can skip. It then builds the box's modifier and layout settings, and
 * emits the box node by hand: it starts or reuses the node, writes its properties, and only then
 * runs the content inside it. invoke lets the composable-lambda machinery call renderOffLayout
 * through the generic two-argument function interface. The class keeps no state of its own; the
 * only value that persists is the callback the composer remembers.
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
 * Stateless, so one shared instance is enough; the screen's singletons holder wraps INSTANCE under
 * the same key that is passed to traceEventStart below.
 */
final class WelcomeCongratulationOffLambda implements Function2 {
    public static final WelcomeCongratulationOffLambda INSTANCE = new WelcomeCongratulationOffLambda();

    WelcomeCongratulationOffLambda() {
    }

    // Empty callback handed to the content.
    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Order matters: the skip check, then trace start, then node start, properties, content, node
     * end, and finally trace end. Every start must meet its matching end on the same path.
     */
    public final void renderOffLayout(Composer $composer, int $changed) {
        // The low bits of $changed report whether the caller's inputs are unchanged. When they
        // are, and the composer allows skipping, the previous output is kept and nothing below
        // runs, including the trace calls.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Tracing costs something only when a trace is running; the matching traceEventEnd at the
        // bottom is guarded by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1060522718, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeCongratulationScreenKt.lambda$1060522718.<anonymous> (WelcomeCongratulationScreen.kt:241)");
        }
        // Width fills the parent first, then the shared background brush paints that area.
        Modifier backgroundModifier = BackgroundKt.background$default(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0f, 6, null);
        MeasurePolicy measurePolicy = BoxKt.g(Alignment.Companion.o(), false);
        // The key hash and the locals map are read from the composer before the node starts, so
        // they describe this position in the tree.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.e($composer, backgroundModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion.getConstructor();
        // A composer with no applier cannot emit nodes, so this case is reported before any node
        // work begins.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // On first composition a new node is built from the constructor; on later passes the
        // existing node at this slot is reused.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer updater = Updater.a($composer);
        Updater.c(updater, measurePolicy, companion.getSetMeasurePolicy());
        Updater.c(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // The key hash is written only on insert or when it differs from the remembered one. For
        // example, remembered 5 and current 5 skips the write, while remembered 5 and current 7
        // stores 7 and applies it.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updater, materializedModifier, companion.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // A replace group scopes the remembered callback, so the same lambda object is handed to
        // the content on every recomposition instead of a new one each time.
        $composer.startReplaceGroup(1849434622);
        Object rememberedValue = $composer.rememberedValue();
        // Composer.Companion.getEmpty() is the marker for "nothing stored yet"; only then is the
        // no-op lambda created and saved.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function0) () -> doNothing();
            $composer.updateRememberedValue(rememberedValue);
        }
        Function0 action = (Function0) rememberedValue;
        $composer.endReplaceGroup();
        // The content runs inside the open node, so whatever it emits becomes the box's children.
        WelcomeCongratulationScreenKt.WelcomeCongratulationContent(false, 0, action, $composer, 432, 1);
        // Closes the node opened by startReusableNode; leaving it out would leave the composer's
        // node nesting unbalanced.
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
