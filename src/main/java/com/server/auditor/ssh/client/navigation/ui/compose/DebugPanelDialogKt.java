/*
 * Shows the debug panel in a Dialog as a Scaffold, with DebugPanelTopBar as the bar and
 * DebugPanelContent as the body. Both receive onDismissRequest or the modifier. Changed-bit
 * bookkeeping decides whether a call may be skipped. The restart scope set at the end re-enters
 * through restartDebugPanelDialog and callDebugPanelDialog. The restart group opens and closes
 * even when visible is false and nothing is shown.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DebugPanelDialogKt {

    /**
     * The restart scope targets this method. It reuses the first call's flags and default mask
     * with the new composer and scope bits.
     */
    public static Unit restartDebugPanelDialog(boolean visible, Function0 onDismissRequest, Modifier modifier, int changed, int defaultFlags, Composer composer, int scopeChanged) {
        return callDebugPanelDialog(visible, onDismissRequest, modifier, changed, defaultFlags, composer, scopeChanged);
    }

    /**
     * Shows the debug panel in a dialog while {@code visible} is true.
     */
    public static final void DebugPanelDialog(
        boolean visible,
        Function0 onDismissRequest,
        Modifier modifier,
        Composer composer,
        int changed,
        int defaultFlags
    ) {
        // dirty gains each parameter's state: bits 2 and 4 for visible, 16 and 32 for
        // onDismissRequest, 128 and 256 for modifier. A set default bit marks the parameter
        // static, so it is never compared.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer startRestartGroup = composer.startRestartGroup(1823773068);
        if ((defaultFlags & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= startRestartGroup.changed(visible) ? 4 : 2;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onDismissRequest) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        // Masking with 147 keeps the force bit and each parameter's "same" bit. For example,
        // visible same (2), callback same (16) and modifier defaulted (384) give dirty 402, and
        // 402 & 147 = 146, so the body is skipped while the composer is skipping.
        if ((dirty & 147) != 146 || !startRestartGroup.getSkipping()) {
            // Defaulting happens only here, after the skip test, so a skipped call never needs the
            // default.
            if ((defaultFlags & 4) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1823773068, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.DebugPanelDialog (DebugPanelDialog.kt:45)");
            }
            // Computed on each run, even while hidden, and captured by the dialog lambda for the
            // sizing choice.
            String sizeClass = t0.g_2.a.a(p0.b_2.b(startRestartGroup, 0));
            if (visible) {
                Modifier dialogModifier = modifier;
                // Back press and a tap outside both call onDismissRequest, and the platform
                // default width is off so the modifiers below set the size. The final flags shift
                // onDismissRequest's bits into Dialog's first slot (32 becomes 4) and add 0x1b0 to
                // mark the properties and content static.
                AndroidDialog_androidKt.Dialog(onDismissRequest, new DialogProperties(true, true, null, false, false, 4, null), ComposableLambdaKt.rememberComposableLambda(1179441854, true, new Function2() {
                    public final void invoke(Composer dialogComposer, int dialogChanged) {
                        if ((dialogChanged & 3) == 2 && dialogComposer.getSkipping()) {
                            dialogComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1179441854, dialogChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.DebugPanelDialog.<anonymous> (DebugPanelDialog.kt:59)");
                        }
                        // In the Scaffold call below, 805306416 marks the top bar and content
                        // lambdas static, and 508 lets the seven arguments passed as null or zero
                        // between them take their defaults.
                        Modifier.Companion companion = Modifier.Companion;
                        float elevation = Dp.k(8);
                        // The same radius feeds both d0.g_2.c calls below, so changing it changes
                        // both places at once.
                        float cornerRadius = 25;
                        // One size class limits the dialog to a fraction of the space, the others fill it.
                        ScaffoldKt.a(x.t0_2.a(BackgroundKt.c(SizeKt.v(ShadowKt.b(companion,
                                elevation, d0.g_2.c(Dp.k(cornerRadius)), false, 0L, 0L, 28, null), 0.0F,
                                PrimitiveResources_androidKt.dimensionResource(R.dimen.max_width_tablet_land_alt, dialogComposer, 6), 1, null)
                                .then(t0.k_2.h(sizeClass, t0.k_2.b.c()) ? SizeKt.c(companion, 0.8F)
                                : SizeKt.f(companion, 0.0F, 1, null)), bl.a_2.a.a(dialogComposer, 6).h(),
                                d0.g_2.c(Dp.k(cornerRadius)))), ComposableLambdaKt.rememberComposableLambda(1384215682, true, new DebugPanelTopBar(onDismissRequest), dialogComposer, 54), null,
                                null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(861498637, true, new DebugPanelContent(dialogModifier), dialogComposer, 54), dialogComposer,
                                805306416, 508);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        invoke((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }, startRestartGroup, 54), startRestartGroup, dirty >> 3 & 0xe | 0x1b0, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The local copy is needed because Java lambdas capture only effectively final
            // variables, and modifier may have been replaced by the default.
            Modifier restartModifier = modifier;
            endRestartGroup.updateScope((restartComposer, restartChanged) -> restartDebugPanelDialog(visible, onDismissRequest, restartModifier, changed, defaultFlags, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    private static final Unit callDebugPanelDialog(boolean visible, Function0 onDismissRequest, Modifier modifier, int changed, int defaultFlags, Composer composer, int scopeChanged) {
        // changed | 1 sets the force bit, so the dirty test above cannot yield 146 and the
        // restarted call always runs its body.
        DebugPanelDialog(visible, onDismissRequest, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
