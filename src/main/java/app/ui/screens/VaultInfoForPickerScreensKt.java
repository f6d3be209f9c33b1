/*
 * Composable that draws one picker-screen row: a vault icon tinted with the theme's content color,
 * a spacer sized from Dp.k(8), and vaultName in the theme's body style. The row sits on the
 * theme's background color with a RoundedCornerShapeKt shape. The row node is created or reused by
 * hand, and its measure policy, composition locals, key hash and modifier are written through
 * Updater. Finally the composable registers restartVaultInfoForPickerScreens so that a rerun gets
 * the same name, the resolved modifier and the original flags.
 */
package app.ui.screens;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import b3.TextOverflow;

import app.theme.ExtendedThemeAccessor;

import c3.Dp;

import com.server.auditor.ssh.client.R;

import d0.RoundedCornerShapeKt;

import dt.Unit;

import e2.MeasurePolicy;

import i1.Alignment;
import i1.ComposedModifierKt;
import i1.Modifier;

import l2.d_2;

import o0.IconKt;
import o0.TextKt;

import q2.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

import x.Arrangement;
import x.RowKt;
import x.RowScopeInstance;
import x.SpacerKt;

public abstract class VaultInfoForPickerScreensKt {
    /**
     * Bit 0 of defaults marks vaultName and bit 1 (value 2) marks modifier as omitted. changed
     * uses mask 6 for vaultName and 0x30 for modifier, and those bits are filled from
     * restartComposer.T when the caller left them empty.
     */
    public static final void VaultInfoForPickerScreens(final String vaultName, Modifier modifier, Composer composer, final int changed, final int defaults) {
        Intrinsics.f(vaultName, "vaultName");
        Composer restartComposer = composer.g(45868347);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.T(vaultName) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.T(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // The body is skipped only when dirty & 0x13 equals 18 (both parameters marked 2 and 16
        // and bit 0 clear) and restartComposer.h() is also true.
        if ((dirty & 0x13) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (modifierDefault != 0) {
                // The default modifier is resolved only on the drawing path; currentModifier then
                // also feeds the rerun lambda below.
                currentModifier = Modifier.a_5;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(45868347, dirty, -1, "com.server.auditor.ssh.client.ui.components.VaultInfoForPickerScreens (VaultInfoForPickerScreens.kt:33)");
            }
            Arrangement.Horizontal horizontalArrangement = Arrangement.a.b();
            Alignment.Vertical verticalAlignment = Alignment.a.i();
            Modifier sizedModifier = SizeKt.i(SizeKt.h(currentModifier, 0.0f, 1, null), Dp.k(40));
            ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
            long backgroundColor = theme.getColors(restartComposer, 6).getBackgroundColor();
            // The same 10 is used as the shape's corner radius and as the first padding argument
            // to PaddingKt.k.
            float cornerRadius = 10;
            Modifier rowModifier = PaddingKt.k(BackgroundKt.c(sizedModifier, backgroundColor,
                    RoundedCornerShapeKt.c(Dp.k(cornerRadius))), Dp.k(cornerRadius), 0.0f, 2, null);
            MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, restartComposer, 54);
            int compositeKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap compositionLocalMap = restartComposer.q();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.i;
            Function0 factory = node.a();
            if (restartComposer.i() == null) {
                ComposablesKt.c();
            }
            restartComposer.H();
            // restartComposer.e() decides between creating the node with factory through w and
            // keeping the existing one through r.
            if (restartComposer.e()) {
                restartComposer.w(factory);
            } else {
                restartComposer.r();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, node.c());
            Updater.c(updater, compositionLocalMap, node.e());
            Function2 setCompositeKeyHash = node.b();
            // The key hash is stored and applied only when updater.e() is true or the value from
            // updater.C() differs, so an unchanged hash is not written again.
            if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materializedModifier, node.d());
            RowScopeInstance rowScope = RowScopeInstance.a;
            IconKt.a(d_2.c(R.drawable.ic_bottom_sheet_vault_disabled, restartComposer, 6), null, null,
                    theme.getColors(restartComposer, 6).getContentColor(), restartComposer, 48, 4);
            SpacerKt.a(SizeKt.t(Modifier.a_5, Dp.k(8)), restartComposer, 0);
            TextStyle textStyle = theme.getTypography(restartComposer, 6).getBodyStyle();
            // dirty & 0xE forwards vaultName's bits to the text call.
            TextKt.b(vaultName, null, theme.getColors(restartComposer, 6).getContentColor(), 0L, null, null, null, 0L, null, null, 0L,
                    TextOverflow.a.b(), false, 1, 0, null, textStyle, restartComposer, dirty & 0xE, 3120, 55290);
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.j();
        if (scopeUpdateScope != null) {
            // Captures the resolved modifier, which is Modifier.a_5 when the argument was omitted.
            // defaults still flags it as omitted on a rerun.
            Modifier finalModifier = currentModifier;
            scopeUpdateScope.a((nextComposer, force) -> restartVaultInfoForPickerScreens(vaultName, finalModifier, changed, defaults,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit restartVaultInfoForPickerScreens(String vaultName, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        // Reruns with bit 0 of changed set, passed through RecomposeScopeImplKt.a.
        VaultInfoForPickerScreens(vaultName, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.a;
    }
}
