/*
 * Draws the inside of the vault tab button as nested rows: a vault icon, a spacer, then a title
 * row holding the title text and an optional no-sync cloud icon. When showDivider is set, a
 * trailing row follows with a spacer, a thin bar in the divider color and a dropdown icon. Width,
 * content color and title are read from States through the TabVaultsButtonComponents getters each
 * time invoke runs, so they reflect what TabVaultsButton last stored. Each row repeats one
 * node-setup sequence, and the cloud and divider branches sit between matched U()/O() calls.
 */
package ui.compose.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import i1.Alignment;
import i1.Modifier;
import i1.k_2;

import l2.j_2;

import m0.f_2;

import o0.IconKt;
import o0.TextKt;

import app.theme.ExtendedThemeAccessor;

import q2.TextStyle;

import b3.TextOverflow;

import c3.Dp;

import color.ColorPalette;

import e2.MeasurePolicy;

import u1.ImageVector;

import x.Arrangement;
import x.RowKt;
import x.RowScope;
import x.RowScopeInstance;
import x.SpacerKt;

import dt.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

final class TabVaultsButtonContent implements Function2 {
    final State widthState;
    final boolean showDivider;
    final State contentColorState;
    final boolean showCloudIcon;
    final State titleState;

    /**
     * Keeps the State objects themselves rather than their values, so invoke reads width, color
     * and title when it runs. The two booleans are fixed when the instance is built.
     */
    TabVaultsButtonContent(State widthState, boolean showDivider, State contentColorState,
                           boolean showCloudIcon, State titleState) {
        this.widthState = widthState;
        this.showDivider = showDivider;
        this.contentColorState = contentColorState;
        this.showCloudIcon = showCloudIcon;
        this.titleState = titleState;
    }

    public final void invoke(Composer composer, int changed) {
        // The skip test matches TabVaultsButton's: the row is rebuilt unless changed & 3 equals 2
        // and composer.h() is true.
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(230472414, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton.<anonymous>.<anonymous> (TabVaultsButton.kt:109)");
            }
            Arrangement arrangement = Arrangement.a;
            Alignment.Companion alignment = Alignment.a;
            Arrangement.Horizontal horizontalArrangement = arrangement.n(Dp.k(0), alignment.k());
            Alignment.Vertical verticalAlignment = alignment.i();
            Modifier.Companion modifierCompanion = Modifier.a_5;
            // The outer row's width comes from the tab's width state (140 or 80 dp), with 5 dp
            // given in two padding slots. Its items are spaced with 0 dp, so the spacers below set
            // all gaps.
            Modifier rowModifier = PaddingKt.m(SizeKt.x(SizeKt.t(modifierCompanion, TabVaultsButtonComponents
                    .getPaddingDp(widthState)), null, false, 3, null), Dp.k(5), 0.0f, Dp.k(5), 0.0f, 10, null);
            boolean divider = showDivider;
            State contentColor = contentColorState;
            boolean cloudIcon = showCloudIcon;
            final State title = titleState;
            // Node setup runs in a fixed order: the composer's e() check chooses w(nodeFactory) or
            // r(), then the measure policy, local map, key hash and modifier are written. The key
            // hash is written only when e() is true or the stored value differs from keyHash.
            MeasurePolicy rowPolicy = RowKt.b(horizontalArrangement, verticalAlignment, composer, 54);
            int keyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.q();
            Modifier materializedModifier = k_2.e(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
            Function0 nodeFactory = nodeCompanion.a();
            if (composer.i() == null) {
                ComposablesKt.c();
            }
            composer.H();
            if (composer.e()) {
                composer.w(nodeFactory);
            } else {
                composer.r();
            }
            Composer nodeUpdater = Updater.a(composer);
            Updater.c(nodeUpdater, rowPolicy, nodeCompanion.c());
            Updater.c(nodeUpdater, localMap, nodeCompanion.e());
            Function2 setKeyHash = nodeCompanion.b();
            if (nodeUpdater.e() || !Intrinsics.b(nodeUpdater.C(), Integer.valueOf(keyHash))) {
                nodeUpdater.s(Integer.valueOf(keyHash));
                nodeUpdater.x(Integer.valueOf(keyHash), setKeyHash);
            }
            Updater.c(nodeUpdater, materializedModifier, nodeCompanion.d());
            RowScope rowScope = RowScopeInstance.a;
            ImageVector.Companion imageVectorCompanion = ImageVector.k;
            // The vault icon is tinted with the same content color as the title and dropdown, so
            // with an accent all three take the accent's value.
            ImageVector vaultIcon = j_2.b(imageVectorCompanion, R.drawable.ic_one_vault_new, composer, 54);
            long vaultIconTint = TabVaultsButtonComponents.getContentColor(contentColor);
            IconKt.b(vaultIcon, null, SizeKt.p(PaddingKt.i(modifierCompanion, Dp.k(2)), Dp.k(16)), vaultIconTint, composer, 432, 0);
            SpacerKt.a(SizeKt.p(modifierCompanion, Dp.k(5)), composer, 6);
            Alignment.Vertical titleVerticalAlignment = alignment.i();
            // The title row gets the 1.0f argument through RowScope.b, and the text inside it gets
            // 1.0f through rowScope.a. Both calls take the space left after the icon and spacer.
            Modifier titleRowModifier = SizeKt.d(RowScope.b(rowScope, modifierCompanion, 1.0f, false, 2, null), 0.0f, 1, null);
            MeasurePolicy titleRowPolicy = RowKt.b(arrangement.e(), titleVerticalAlignment, composer, 48);
            int titleKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap titleLocalMap = composer.q();
            Modifier titleMaterializedModifier = k_2.e(composer, titleRowModifier);
            Function0 titleNodeFactory = nodeCompanion.a();
            if (composer.i() == null) {
                ComposablesKt.c();
            }
            composer.H();
            if (composer.e()) {
                composer.w(titleNodeFactory);
            } else {
                composer.r();
            }
            Composer titleUpdater = Updater.a(composer);
            Updater.c(titleUpdater, titleRowPolicy, nodeCompanion.c());
            Updater.c(titleUpdater, titleLocalMap, nodeCompanion.e());
            Function2 titleSetKeyHash = nodeCompanion.b();
            if (titleUpdater.e() || !Intrinsics.b(titleUpdater.C(), Integer.valueOf(titleKeyHash))) {
                titleUpdater.s(Integer.valueOf(titleKeyHash));
                titleUpdater.x(Integer.valueOf(titleKeyHash), titleSetKeyHash);
            }
            Updater.c(titleUpdater, titleMaterializedModifier, nodeCompanion.d());
            // Text overflow comes from TextOverflow.a.b(), and the style comes from the theme
            // accessor's title style. The title is read from its state here, so a title change in
            // TabVaultsButton shows on the next invoke.
            int overflow = TextOverflow.a.b();
            String titleText = TabVaultsButtonComponents.getTitleText(title);
            ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
            TextStyle titleStyle = extendedThemeAccessor.getTypography(composer, 6).getTitleStyle();
            long titleColor = TabVaultsButtonComponents.getContentColor(contentColor);
            TextKt.b(titleText, rowScope.a(modifierCompanion, 1.0f, false), titleColor, 0L, null,
                    null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, titleStyle, composer, 0, 3120, 55288);
            composer.U(285106004);
            // The cloud icon and its 5 dp spacer appear only when showCloudIcon was true, meaning
            // no accent, not selected and sync disabled. It is tinted with the theme icon tint
            // rather than the content color.
            if (cloudIcon) {
                SpacerKt.a(SizeKt.p(modifierCompanion, Dp.k(5)), composer, 6);
                ImageVector noSyncIcon = j_2.b(imageVectorCompanion, R.drawable.ic_no_cloud_sync, composer, 54);
                long noSyncTint = extendedThemeAccessor.getColors(composer, 6).getIconTint();
                IconKt.b(noSyncIcon, null, SizeKt.p(modifierCompanion, Dp.k(15)), noSyncTint, composer, 432, 0);
            }
            composer.O();
            composer.u();
            composer.U(-620535247);
            // The divider branch runs only when showDivider was true, meaning no accent, not
            // selected and at least one vault. Its row holds a spacer given 1.0f through
            // rowScope.a, a Box in ColorPalette's divider color sized 1 dp with 5 dp padding, and
            // a 15 dp dropdown icon in the content color.
            if (divider) {
                Alignment.Vertical dividerVerticalAlignment = alignment.i();
                Modifier dividerRowModifier = SizeKt.d(SizeKt.B(modifierCompanion, null, false, 3, null), 0.0f, 1, null);
                MeasurePolicy dividerRowPolicy = RowKt.b(arrangement.e(), dividerVerticalAlignment, composer, 48);
                int dividerKeyHash = ComposablesKt.a(composer, 0);
                CompositionLocalMap dividerLocalMap = composer.q();
                Modifier dividerMaterializedModifier = k_2.e(composer, dividerRowModifier);
                Function0 dividerNodeFactory = nodeCompanion.a();
                // Repeats the node-setup order used for the outer and title rows; dividerKeyHash
                // is written only when e() is true or the stored value differs.
                if (composer.i() == null) {
                    ComposablesKt.c();
                }
                composer.H();
                if (composer.e()) {
                    composer.w(dividerNodeFactory);
                } else {
                    composer.r();
                }
                Composer dividerUpdater = Updater.a(composer);
                Updater.c(dividerUpdater, dividerRowPolicy, nodeCompanion.c());
                Updater.c(dividerUpdater, dividerLocalMap, nodeCompanion.e());
                Function2 dividerSetKeyHash = nodeCompanion.b();
                if (dividerUpdater.e() || !Intrinsics.b(dividerUpdater.C(), Integer.valueOf(dividerKeyHash))) {
                    dividerUpdater.s(Integer.valueOf(dividerKeyHash));
                    dividerUpdater.x(Integer.valueOf(dividerKeyHash), dividerSetKeyHash);
                }
                Updater.c(dividerUpdater, dividerMaterializedModifier, nodeCompanion.d());
                SpacerKt.a(rowScope.a(modifierCompanion, 1.0f, false), composer, 0);
                BoxKt.a(BackgroundKt.d(SizeKt.t(SizeKt.d(PaddingKt.k(modifierCompanion, Dp.k(5), 0.0f, 2, null), 0.0f, 1, null), Dp.k(1)), ColorPalette.getDividerColor(), null, 2, null), composer, 6);
                ImageVector dropdownIcon = f_2.a(k0.a_2.a.a());
                long dropdownTint = TabVaultsButtonComponents.getContentColor(contentColor);
                IconKt.b(dropdownIcon, null, SizeKt.p(modifierCompanion, Dp.k(15)), dropdownTint, composer, 432, 0);
                composer.u();
            }
            composer.O();
            composer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
