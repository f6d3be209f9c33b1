/*
 * Draws one selectable row of a key list. The row is a rounded, clickable box whose background
 * depends on keyIsChecked, and inside it a row holds a square icon, a 10 dp gap, and a column with
 * the key name above the key type. KeyItemToPick builds the three nested layout nodes and calls
 * ItemIcon for the leading icon. A tap passes itemId to onClickAction through invokeClickAction.
 * Each composable compares its arguments with the previous pass, packs the results into a dirty
 * bit set, and may skip its body when nothing changed. When j() returns a scope, each stores a
 * lambda there (updateItemIcon, updateKeyItemToPick) that calls it again with the same arguments.
 */
package app.keyselector;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.theme.ExtendedThemeAccessor;

import colors.Palette;

import com.server.auditor.ssh.client.R;

import keys.KeyTypes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tt.Intrinsics;

public abstract class KeyItemToPickKt {
    /**
     * Draws icon tinted with the theme icon tint inside a 34 dp box. The box has the palette icon
     * background, 12 dp rounded corners and 10 dp inner padding. Bit 0 of defaults marks icon as
     * defaulted and bit 1 marks modifier. KeyItemToPick calls this with defaults 2, so modifier is
     * replaced by Modifier.Companion.
     */
    private static final void ItemIcon(Painter icon, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.g(-2110202061);
        // Each parameter owns a three-bit slot of dirty: icon uses bits 1-2 (mask 6) and modifier
        // uses bits 4-5 (mask 0x30). A slot already filled in changed is kept. A defaulted slot is
        // set to all ones (6 or 48). Otherwise the slot gets the high marker (4 or 32) or the low
        // marker (2 or 16), depending on what E or T returns.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.E(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.T(modifier) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 plus the low-marker bit of each slot, and 18 is both low markers (2
        // + 16). The body is skipped only when bit 0 is clear, no slot holds just its high marker,
        // and h() returns true. Example: icon unchanged and modifier defaulted gives 2 | 48 = 50,
        // and 50 & 19 = 18.
        if ((dirty & 19) != 18 || !restartComposer.h()) {
            if (modifierDefault != 0) {
                // The default is resolved only on the run path, and the restart lambda below
                // captures this resolved value.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(-2110202061, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ItemIcon (KeyItemToPick.kt:104)");
            }
            // Both size calls use 34 dp before the background is added, so the rounded 12 dp
            // background fills that fixed square. The 10 dp padding comes last and only narrows
            // the room left for the icon.
            Modifier boxModifier = PaddingKt.i(BackgroundKt.c(SizeKt.i(SizeKt.t(modifier, Dp.k(34)), Dp.k(34)), Palette.getIconBackground(), RoundedCornerShapeKt.c(Dp.k(12))), Dp.k(10));
            MeasurePolicy boxPolicy = BoxKt.g(Alignment.Companion.o(), false);
            int compositeKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.q();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeConstructor = nodeCompanion.a();
            // When e() is true the node is built from nodeConstructor through w; otherwise r() is
            // called. The Updater writes that follow run in both cases.
            if (restartComposer.i() == null) {
                ComposablesKt.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(nodeConstructor);
            } else {
                restartComposer.r();
            }
            Composer nodeUpdater = Updater.a(restartComposer);
            Updater.c(nodeUpdater, boxPolicy, nodeCompanion.c());
            Updater.c(nodeUpdater, localMap, nodeCompanion.e());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = nodeCompanion.b();
            // The key hash is written only when e() is true or the stored value from C() differs
            // from compositeKeyHash, so an unchanged hash causes no write.
            if (nodeUpdater.e() || !Intrinsics.areEqual(nodeUpdater.C(), Integer.valueOf(compositeKeyHash))) {
                nodeUpdater.s(Integer.valueOf(compositeKeyHash));
                nodeUpdater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Updater.c(nodeUpdater, materializedModifier, nodeCompanion.d());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            long iconTint = ExtendedThemeAccessor.INSTANCE.getColors(restartComposer, 6).getIconTint();
            // The icon's size chain also starts from modifier, so anything a caller passes applies
            // both to the box and to the 17 dp icon. (dirty & 14) forwards icon's slot as the
            // first argument's slot, and 48 fills the second slot for the null description.
            IconKt.a(icon, null, SizeKt.i(SizeKt.t(modifier, Dp.k(17)), Dp.k(17)), iconTint, restartComposer, (dirty & 14) | 48, 0);
            // Pairs with the H() call above and closes the box node before the trace ends.
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            // Reached only when the skip test held, so nothing is emitted on this pass.
            restartComposer.K();
        }
        // The stored lambda passes the same icon, the resolved modifier, and the original changed
        // and defaults values.
        ScopeUpdateScope updateScope = restartComposer.j();
        if (updateScope != null) {
            Modifier restartModifier = modifier;
            updateScope.updateScope((nextComposer, force) -> {
                return KeyItemToPickKt.updateItemIcon(icon, restartModifier, changed, defaults, nextComposer, force);
            });
        }
    }

    /**
     * Restart entry for ItemIcon. It ORs bit 0 into changed before handing it to
     * updateChangedFlags, and force is not used.
     */
    private static final Unit updateItemIcon(Painter icon, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        ItemIcon(icon, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The defaults bits run 1, 2, 4, up to 64 in declaration order. Only modifier's default is
     * resolved in the body, to Modifier.Companion; the other flags only fill their slots. The tap
     * reports itemId, not keyName.
     */
    public static final void KeyItemToPick(final boolean keyIsChecked, final long itemId, final String keyName, final String keyType, final Function1<? super Long, Unit> onClickAction, final boolean isBiometric, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.f(keyName, "keyName");
        Intrinsics.f(keyType, "keyType");
        Intrinsics.f(onClickAction, "onClickAction");
        Composer restartComposer = composer.g(-997388985);
        // Slots of dirty are three bits each, starting at bit 1: keyIsChecked 6, itemId 0x30,
        // keyName 0x180, keyType 0xC00, onClickAction 0x6000, isBiometric 0x30000 and modifier
        // 0x180000. Each slot gets its low marker (2, 16, 128, and so on) when its check returns
        // false and the doubled marker when it returns true.
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= restartComposer.changed(keyIsChecked) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(itemId) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.T(keyName) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 0xC00) == 0) {
            dirty |= restartComposer.T(keyType) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.E(onClickAction) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changed(isBiometric) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 64;
        if (modifierDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.T(modifier) ? 1048576 : 524288;
        }
        // 599186 is the sum of every low marker (2+16+128+1024+8192+65536+524288), and 599187 adds
        // bit 0. The body is skipped only when bit 0 is clear, no slot holds just its high marker,
        // and h() returns true.
        if ((599187 & dirty) != 599186 || !restartComposer.h()) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(-997388985, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeyItemToPick (KeyItemToPick.kt:42)");
            }
            // The same 16 dp shape clips the whole item and shapes the row background below, so
            // the coloured area and the clip line up.
            RoundedCornerShape itemShape = RoundedCornerShapeKt.c(Dp.k(16));
            Modifier clippedModifier = ClipKt.clip(modifier, itemShape);
            restartComposer.U(-1633490746);
            // Mask 57344 (0xE000) isolates onClickAction's slot and mask 112 (0x70) isolates
            // itemId's. A match with 16384 or 32 means that argument's check returned true. The
            // stored click lambda is therefore rebuilt only when the callback or the id changed,
            // or when C() returns Composer.Companion.a() on the first pass.
            boolean clickChanged = ((57344 & dirty) == 16384) | ((dirty & 112) == 32);
            Object clickAction = restartComposer.C();
            if (clickChanged || clickAction == Composer.Companion.a()) {
                clickAction = (Function0) () -> {
                    return KeyItemToPickKt.invokeClickAction(onClickAction, itemId);
                };
                restartComposer.s(clickAction);
            }
            restartComposer.O();
            // The clip is placed before the click modifier in the chain, so what follows works
            // within the rounded shape.
            Modifier clickableModifier = ClickableKt.f(clippedModifier, false, null, null, (Function0) clickAction, 7, null);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.g(alignment.o(), false);
            int boxKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap boxLocalMap = restartComposer.q();
            Modifier boxMaterialized = ComposedModifierKt.e(restartComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> boxConstructor = nodeCompanion.a();
            if (restartComposer.i() == null) {
                ComposablesKt.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(boxConstructor);
            } else {
                restartComposer.r();
            }
            Composer boxUpdater = Updater.a(restartComposer);
            Updater.c(boxUpdater, boxPolicy, nodeCompanion.c());
            Updater.c(boxUpdater, boxLocalMap, nodeCompanion.e());
            Function2<ComposeUiNode, Integer, Unit> boxSetKeyHash = nodeCompanion.b();
            if (boxUpdater.e() || !Intrinsics.areEqual(boxUpdater.C(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.s(Integer.valueOf(boxKeyHash));
                boxUpdater.x(Integer.valueOf(boxKeyHash), boxSetKeyHash);
            }
            Updater.c(boxUpdater, boxMaterialized, nodeCompanion.d());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            long backgroundColor;
            // Each branch reads its colour inside its own U/O pair with a distinct key, so
            // toggling keyIsChecked switches groups instead of reusing one.
            if (keyIsChecked) {
                restartComposer.U(-120661727);
                backgroundColor = ExtendedThemeAccessor.INSTANCE.getColors(restartComposer, 6).getSelectedBackground();
                restartComposer.O();
            } else {
                restartComposer.U(-120560698);
                backgroundColor = ExtendedThemeAccessor.INSTANCE.getColors(restartComposer, 6).getBackground();
                restartComposer.O();
            }
            // The background starts from a fresh Modifier.Companion, not from the caller's
            // modifier, which is already used by the outer box. The 10 dp padding then sits inside
            // the coloured area.
            Modifier backgroundModifier = SizeKt.h(BackgroundKt.c(modifierCompanion, backgroundColor, itemShape), 0.0f, 1, null);
            Modifier rowModifier = PaddingKt.i(backgroundModifier, Dp.k(10));
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.e(), alignment.l(), restartComposer, 0);
            int rowKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap rowLocalMap = restartComposer.q();
            Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, rowModifier);
            Function0<ComposeUiNode> rowConstructor = nodeCompanion.a();
            if (restartComposer.i() == null) {
                ComposablesKt.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(rowConstructor);
            } else {
                restartComposer.r();
            }
            Composer rowUpdater = Updater.a(restartComposer);
            Updater.c(rowUpdater, rowPolicy, nodeCompanion.c());
            Updater.c(rowUpdater, rowLocalMap, nodeCompanion.e());
            Function2<ComposeUiNode, Integer, Unit> rowSetKeyHash = nodeCompanion.b();
            if (rowUpdater.e() || !Intrinsics.areEqual(rowUpdater.C(), Integer.valueOf(rowKeyHash))) {
                rowUpdater.s(Integer.valueOf(rowKeyHash));
                rowUpdater.x(Integer.valueOf(rowKeyHash), rowSetKeyHash);
            }
            Updater.c(rowUpdater, rowMaterialized, nodeCompanion.d());
            // The row's children are the icon, a 10 dp spacer and the text column, in that order.
            // In the icon choice below, isBiometric is tested before keyType, so a biometric key
            // whose keyType equals the Fido type still gets the biometric icon. ItemIcon is given
            // defaults 2, so its modifier becomes Modifier.Companion.
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Biometric and FIDO keys get their own icons, other keys the generic one.
            ItemIcon(PainterResources_androidKt.painterResource(isBiometric ? R.drawable.ic_new_ssh_biometric_key : Intrinsics.areEqual(keyType, KeyTypes.Fido.INSTANCE.getType()) ? R.drawable.ic_fido_key : R.drawable.ic_key, restartComposer, 0), null, restartComposer, 0, 2);
            SpacerKt.Spacer(SizeKt.t(modifierCompanion, Dp.k(10)), restartComposer, 6);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.f(), alignment.k(), restartComposer, 0);
            int columnKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap columnLocalMap = restartComposer.q();
            Modifier columnMaterialized = ComposedModifierKt.e(restartComposer, modifierCompanion);
            Function0<ComposeUiNode> columnConstructor = nodeCompanion.a();
            if (restartComposer.i() == null) {
                ComposablesKt.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(columnConstructor);
            } else {
                restartComposer.r();
            }
            Composer columnUpdater = Updater.a(restartComposer);
            Updater.c(columnUpdater, columnPolicy, nodeCompanion.c());
            Updater.c(columnUpdater, columnLocalMap, nodeCompanion.e());
            Function2<ComposeUiNode, Integer, Unit> columnSetKeyHash = nodeCompanion.b();
            if (columnUpdater.e() || !Intrinsics.areEqual(columnUpdater.C(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.s(Integer.valueOf(columnKeyHash));
                columnUpdater.x(Integer.valueOf(columnKeyHash), columnSetKeyHash);
            }
            Updater.c(columnUpdater, columnMaterialized, nodeCompanion.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
            TextStyle nameStyle = extendedThemeAccessor.getTypography(restartComposer, 6).getTitle();
            long nameColor = extendedThemeAccessor.getColors(restartComposer, 6).getPrimaryText();
            TextOverflow.Companion textOverflow = TextOverflow.Companion;
            // (dirty >> 6) & 14 moves keyName's slot (bits 7-8) down to the first-argument slot of
            // the text call; for a changed name, 256 >> 6 = 4. The type line below does the same
            // with >> 9, turning keyType's 2048 into 4.
            TextKt.b(keyName, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 1, 0, null, nameStyle, restartComposer, (dirty >> 6) & 14, 3120, 55290);
            TextStyle typeStyle = extendedThemeAccessor.getTypography(restartComposer, 6).getSubtitle();
            // Same settings as the name line, but with the subtitle style and the secondary text
            // colour.
            TextKt.b(keyType, null, extendedThemeAccessor.getColors(restartComposer, 6).getSecondaryText(), 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 1, 0, null, typeStyle, restartComposer, (dirty >> 9) & 14, 3120, 55290);
            // One u() per H() above closes the column, the row and the box in that order. Adding
            // or removing a layout level needs a matching call.
            restartComposer.u();
            restartComposer.u();
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            restartComposer.K();
        }
        // The lambda captures every argument plus the resolved modifier. changed and defaults go
        // through unchanged, so modifier defaulting is repeated on the rerun.
        ScopeUpdateScope updateScope = restartComposer.j();
        if (updateScope != null) {
            Modifier restartModifier = modifier;
            updateScope.updateScope((nextComposer, force) -> {
                return KeyItemToPickKt.updateKeyItemToPick(keyIsChecked, itemId, keyName, keyType, onClickAction, isBiometric, restartModifier, changed, defaults, nextComposer, force);
            });
        }
    }

    /**
     * Runs on each tap. It hands this item's id to onClickAction and returns Unit to fit the
     * Function0 given to the click modifier.
     */
    private static final Unit invokeClickAction(Function1<? super Long, Unit> onClickAction, long itemId) {
        onClickAction.invoke(itemId);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for KeyItemToPick, following the same pattern as updateItemIcon: bit 0 is ORed
     * into changed before updateChangedFlags, and force is ignored.
     */
    private static final Unit updateKeyItemToPick(boolean keyIsChecked, long itemId, String keyName, String keyType, Function1<? super Long, Unit> onClickAction, boolean isBiometric, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        KeyItemToPick(keyIsChecked, itemId, keyName, keyType, onClickAction, isBiometric, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
