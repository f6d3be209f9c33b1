/*
 * Draws a fixed-size Compose box holding three overlaid children: a connection counter and two
 * themed OS icons, one for each ConnectionStyle. drawConnections opens a restart group and checks
 * the caller's change flags to decide whether it may skip. Otherwise it builds the outer box node
 * and then three child nodes, in the order counter, second icon, first icon. A box paints later
 * children over earlier ones, so the first connection's icon ends up on top. When the group ends,
 * it registers a callback through recompose so the runtime can re-run drawConnections with the
 * same arguments once its scope is invalidated.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.hostinfo.os.OsIcons;

/**
 * Abstract and holding only static members, so it serves as a holder for the composable rather
 * than something to instantiate.
 */
public abstract class NavTwoConnectionsWithCounter {
    /**
     * Emits the counter-and-two-icons layout into composer. i is the count handed to
     * ConnectionsCounter.drawCounter. i2 carries the caller's change flags: three bits per
     * parameter starting at bit 1, with bit 0 forcing a run. The skip test below relies on i2, so
     * it must come from a calling composable or from recompose.
     */
    public static final void drawConnections(final ConnectionStyle connectionStyleFirst, final ConnectionStyle connectionStyleSecond, final int i, Composer composer, final int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(connectionStyleFirst, "connectionStyleFirst");
        Intrinsics.checkNotNullParameter(connectionStyleSecond, "connectionStyleSecond");
        Composer composerStartRestartGroup = composer.startRestartGroup(1824105434);
        // When the caller left the first parameter's status open (bits 1-2 clear),
        // connectionStyleFirst is compared with the stored value: 4 marks it changed and 2 marks
        // it the same. A known status is taken from i2 as is.
        if ((i2 & 6) == 0) {
            i3 = (composerStartRestartGroup.changed(connectionStyleFirst) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        // Same check for the second style at bits 4-5: 32 means changed, 16 means the same.
        if ((i2 & 48) == 0) {
            i3 |= composerStartRestartGroup.changed(connectionStyleSecond) ? 32 : 16;
        }
        // Same check for the count at bits 7-8: 256 means changed, 128 means the same.
        if ((i2 & 384) == 0) {
            i3 |= composerStartRestartGroup.changed(i) ? 256 : 128;
        }
        // The mask 147 keeps the three "same" bits plus bit 0. The result equals 146 only when
        // every argument is unchanged and no forced run was requested, and only then, while the
        // composer allows skipping, is the body skipped. Example: if the first style changed, i3
        // holds 4 instead of 2, so i3 & 147 lacks 2 and the body runs.
        if ((i3 & 147) != 146 || !composerStartRestartGroup.getSkipping()) {
            // Tracing is paired: this start and the traceEventEnd at the end of the body are
            // guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1824105434, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavTwoConnectionsWithCounter (NavTwoConnectionsWithCounter.kt:20)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The outer box width is read from ConnectionsNavComponents.getExpandedWidth() on
            // every pass and combined with the fixed value 25.
            Modifier modifierSize = SizeKt.q(modifierCompanion, ConnectionsNavComponents.getExpandedWidth(), Dp.k(25));
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy measurePolicyBox = BoxKt.maybeCachedBoxMeasurePolicy(companion.o(), false);
            // Key hash, composition locals and the materialized modifier are taken at the current
            // position, before startReusableNode moves into the new node.
            int iCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierSize);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // Node setup needs a UI applier; if the composer's applier is of another kind,
            // invalidApplier stops composition.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition (inserting), a new layout node is built from the constructor.
            // On later passes the existing node is reused, so the setters below only update it.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // Measure policy, locals and modifier are pushed through the updater on each pass. The
            // key hash is applied only when inserting or when it differs from the remembered
            // value, so an unchanged hash is not set again.
            Composer updaterComposer = Updater.a(composerStartRestartGroup);
            Updater.c(updaterComposer, measurePolicyBox, companion2.getSetMeasurePolicy());
            Updater.c(updaterComposer, compositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                updaterComposer.updateRememberedValue(Integer.valueOf(iCurrentCompositeKeyHash));
                updaterComposer.apply(Integer.valueOf(iCurrentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.c(updaterComposer, materializedModifier, companion2.getSetModifier());
            // BoxScopeInstance supplies align for the children; each child is a small box placed
            // with a different alignment from Alignment.Companion.
            BoxScope boxScopeInstance = BoxScopeInstance.INSTANCE;
            // Shared size argument for all three child boxes.
            float f1 = 20;
            // Counter box.
            Modifier modifierAlign = boxScopeInstance.align(SizeKt.p(modifierCompanion, Dp.k(f1)), companion.f());
            MeasurePolicy measurePolicyBox2 = BoxKt.maybeCachedBoxMeasurePolicy(companion.o(), false);
            int iCurrentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierAlign);
            Function0<ComposeUiNode> constructor2 = companion2.getConstructor();
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor2);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer2 = Updater.a(composerStartRestartGroup);
            Updater.c(updaterComposer2, measurePolicyBox2, companion2.getSetMeasurePolicy());
            Updater.c(updaterComposer2, compositionLocalMap2, companion2.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
            if (updaterComposer2.getInserting() || !Intrinsics.areEqual(updaterComposer2.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash2))) {
                updaterComposer2.updateRememberedValue(Integer.valueOf(iCurrentCompositeKeyHash2));
                updaterComposer2.apply(Integer.valueOf(iCurrentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Updater.c(updaterComposer2, materializedModifier2, companion2.getSetModifier());
            // (i3 >> 6) & 14 moves the count's flag bits 7-9 down to bits 1-3, which is the
            // first-parameter slot of drawCounter. Example: i changed, so i3 holds 256; 256 >> 6 =
            // 4, and 4 & 14 = 4, which tells drawCounter its argument changed.
            ConnectionsCounter.drawCounter(i, composerStartRestartGroup, (i3 >> 6) & 14);
            // Closes the counter box. Every startReusableNode needs exactly one endNode, or the
            // node tree falls out of step with the composition.
            composerStartRestartGroup.endNode();
            // Second connection icon.
            Modifier modifierAlign2 = boxScopeInstance.align(SizeKt.p(modifierCompanion, Dp.k(f1)), companion.e());
            MeasurePolicy measurePolicyBox3 = BoxKt.maybeCachedBoxMeasurePolicy(companion.o(), false);
            int iCurrentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierAlign2);
            Function0<ComposeUiNode> constructor3 = companion2.getConstructor();
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor3);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer3 = Updater.a(composerStartRestartGroup);
            Updater.c(updaterComposer3, measurePolicyBox3, companion2.getSetMeasurePolicy());
            Updater.c(updaterComposer3, compositionLocalMap3, companion2.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash3 = companion2.getSetCompositeKeyHash();
            if (updaterComposer3.getInserting() || !Intrinsics.areEqual(updaterComposer3.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash3))) {
                updaterComposer3.updateRememberedValue(Integer.valueOf(iCurrentCompositeKeyHash3));
                updaterComposer3.apply(Integer.valueOf(iCurrentCompositeKeyHash3), setCompositeKeyHash3);
            }
            Updater.c(updaterComposer3, materializedModifier3, companion2.getSetModifier());
            // The second style's OS type, color and state go to OsIcons.themedOsIcon; the
            // remaining arguments are fixed.
            OsIcons.themedOsIcon(connectionStyleSecond.getOsType(), connectionStyleSecond.getColor(), connectionStyleSecond.getState(), 0L, composerStartRestartGroup, 0, 8);
            composerStartRestartGroup.endNode();
            // First connection icon.
            Modifier modifierAlign3 = boxScopeInstance.align(SizeKt.p(modifierCompanion, Dp.k(f1)), companion.h());
            MeasurePolicy measurePolicyBox4 = BoxKt.maybeCachedBoxMeasurePolicy(companion.o(), false);
            int iCurrentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionLocalMap4 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier4 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierAlign3);
            Function0<ComposeUiNode> constructor4 = companion2.getConstructor();
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor4);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer4 = Updater.a(composerStartRestartGroup);
            Updater.c(updaterComposer4, measurePolicyBox4, companion2.getSetMeasurePolicy());
            Updater.c(updaterComposer4, compositionLocalMap4, companion2.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash4 = companion2.getSetCompositeKeyHash();
            if (updaterComposer4.getInserting() || !Intrinsics.areEqual(updaterComposer4.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash4))) {
                updaterComposer4.updateRememberedValue(Integer.valueOf(iCurrentCompositeKeyHash4));
                updaterComposer4.apply(Integer.valueOf(iCurrentCompositeKeyHash4), setCompositeKeyHash4);
            }
            Updater.c(updaterComposer4, materializedModifier4, companion2.getSetModifier());
            // The first style is drawn last, so where the icons overlap it covers the second.
            OsIcons.themedOsIcon(connectionStyleFirst.getOsType(), connectionStyleFirst.getColor(), connectionStyleFirst.getState(), 0L, composerStartRestartGroup, 0, 8);
            composerStartRestartGroup.endNode();
            // This second endNode closes the outer box that was opened before the children.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the output this group produced on an earlier pass is kept unchanged.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The lambda captures the original arguments and i2, not i3, so each restart
            // recomputes the change flags from scratch.
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object recomposeComposer, Object changedFlags) {
                    return NavTwoConnectionsWithCounter.recompose(connectionStyleFirst, connectionStyleSecond, i, i2, (Composer) recomposeComposer, ((Integer) changedFlags).intValue());
                }
            });
        }
    }

    /**
     * Restart entry point that calls drawConnections again with the captured arguments. i2 | 1
     * sets the force bit, so the skip test at the top fails, and updateChangedFlags adjusts the
     * flags before the call.
     */
    private static final Unit recompose(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, int i, int i2, Composer composer, int i3) {
        drawConnections(connectionStyleFirst, connectionStyleSecond, i, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return Unit.INSTANCE;
    }
}
