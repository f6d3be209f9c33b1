/*
 * Lays out a column of three feature rows inside a lazy list item; each row is a small rounded
 * bullet, a gap and one string resource in body style. The body repeats one node pattern four
 * times. It computes a measure policy, key hash, locals and modifier, opens a reusable node,
 * creates or reuses it, and pushes the values through the updater. It then emits children and
 * closes the node with endNode. Rows nest inside the column, and the spacers between rows are
 * siblings in that column.
 */
package app.promo.welcome;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import layouts.Arrangement;
import layouts.ColumnKt;
import layouts.ColumnScopeInstance;
import layouts.RowKt;
import layouts.RowScopeInstance;
import layouts.SpacerKt;

import lazy.LazyItemScope;

import material.TextKt;

import measure.MeasurePolicy;

import palette.AppColors;

import resources.StringResourcesKt;

import shapes.CornerShape;
import shapes.ShapesKt;

import text.TextStyle;

import app.theme.ExtendedThemeAccessor;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;

import unit.Dp;

/**
 * Stateless singleton matching the three-argument shape used for lazy list item content.
 */
final class FeaturesListItem implements Function3 {
    public static final FeaturesListItem INSTANCE = new FeaturesListItem();

    FeaturesListItem() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing throws ClassCastException if the arguments are not a LazyItemScope, a Composer
        // and a Number.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        // item is never used afterwards, but a null value still throws here before anything is
        // composed.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips when the value-16 bit of changed is set, the value-1 bit is clear and the composer
        // is skipping. For example, changed 16 gives 16 & 17 = 16 and skips, while changed 17
        // gives 17 and re-runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // traceEventStart and traceEventEnd share the same condition and the early return happens
        // before either, so a started trace event is always closed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-203807735, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$-203807735.<anonymous> (WelcomeTryPremiumPromo.kt:326)");
        }
        Modifier.Companion companion = Modifier.INSTANCE;
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical top = arrangement.getTop();
        Alignment.Companion alignment = Alignment.INSTANCE;
        // The column uses the top arrangement and start alignment; all three rows and both row
        // spacers become its children.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer, 0);
        // The key hash, current locals and materialized modifier are captured before the node
        // opens, then written into it through the updater below.
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materialize(composer, companion);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 columnConstructor = node.getConstructor();
        // Without an applier there is no node tree to attach to, so invalidApplier reports the
        // error before any node is started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Each startReusableNode in this method is matched by an endNode: the three rows close
        // their own, and the final extra endNode closes this column.
        composer.startReusableNode();
        // On first composition the node is built from the constructor; on later passes the
        // existing node is reused and only receives the updates below.
        if (composer.getInserting()) {
            composer.createNode(columnConstructor);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = Updater.a(composer);
        Updater.c(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        Updater.c(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when it differs from the value remembered
        // in this slot, so unchanged recompositions skip the setter.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, setColumnKeyHash);
        }
        // The modifier is applied last, after policy, locals and key hash, in the same order used
        // for every node in this file.
        Updater.c(columnUpdater, columnModifier, node.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

        // First feature row
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getCenterVertically(), composer, 54);
        // First row setup mirrors the column's but uses a row policy with start arrangement and
        // centered vertical alignment.
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier = ComposedModifierKt.materialize(composer, companion);
        Function0 rowConstructor = node.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowConstructor);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = Updater.a(composer);
        Updater.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        Updater.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
        Function2 setRowKeyHash = node.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, setRowKeyHash);
        }
        Updater.c(rowUpdater, rowModifier, node.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The bullet is a Box whose background combines the surface color with the small shape,
        // sized from bulletSize.
        CornerShape bulletShape = ShapesKt.getSmallShape();
        Modifier bulletBackground = BackgroundKt.c(companion, AppColors.getSurfaceColor(), bulletShape);
        // bulletSize and bulletGap are declared once and reused by rows two and three, so changing
        // either alters all three bullets together.
        float bulletSize = 4;
        BoxKt.Box(SizeKt.p(bulletBackground, Dp.constructorImpl(bulletSize)), composer, 0);
        float bulletGap = 10;
        SpacerKt.Spacer(SizeKt.t(companion, Dp.constructorImpl(bulletGap)), composer, 6);
        // Each row reads its own resource, in order welcome_try_termius_feature_1, _2 and _3.
        String feature1 = StringResourcesKt.stringResource(R.string.welcome_try_termius_feature_1, composer, 6);
        ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
        // Typography and body color are read again for every row rather than shared, but come from
        // the same theme source, so all rows look alike.
        TextStyle body1 = theme.getExtendedTypography(composer, 6).getBody();
        long color1 = AppColors.getBodyColor();
        TextKt.Text(feature1, SizeKt.h(companion, 0.0F, 1, null), color1, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, body1, composer, 432, 0, 65528);
        // Closes the first row; the spacer emitted next is therefore a child of the column, not of
        // the row.
        composer.endNode();
        // rowGap is 5 dp between consecutive rows; three rows get two such spacers, with none
        // after the last.
        float rowGap = 5;
        SpacerKt.Spacer(SizeKt.i(companion, Dp.constructorImpl(rowGap)), composer, 6);

        // Second feature row
        MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getCenterVertically(), composer, 54);
        // The second row repeats the first row's node setup exactly; only the string resource
        // differs.
        int rowKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals2 = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier2 = ComposedModifierKt.materialize(composer, companion);
        Function0 rowConstructor2 = node.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowConstructor2);
        } else {
            composer.useNode();
        }
        Composer rowUpdater2 = Updater.a(composer);
        Updater.c(rowUpdater2, rowPolicy2, node.getSetMeasurePolicy());
        Updater.c(rowUpdater2, rowLocals2, node.getSetResolvedCompositionLocals());
        Function2 setRowKeyHash2 = node.getSetCompositeKeyHash();
        if (rowUpdater2.getInserting() || !Intrinsics.areEqual(rowUpdater2.rememberedValue(), rowKeyHash2)) {
            rowUpdater2.updateRememberedValue(rowKeyHash2);
            rowUpdater2.apply(rowKeyHash2, setRowKeyHash2);
        }
        Updater.c(rowUpdater2, rowModifier2, node.getSetModifier());
        // A fresh shape and background are built for this row, with the same values as in row one.
        CornerShape bulletShape2 = ShapesKt.getSmallShape();
        BoxKt.Box(SizeKt.p(BackgroundKt.c(companion,
                AppColors.getSurfaceColor(), bulletShape2), Dp.constructorImpl(bulletSize)), composer, 0);
        SpacerKt.Spacer(SizeKt.t(companion, Dp.constructorImpl(bulletGap)), composer, 6);
        // Same body style and color as row one, re-read through the theme.
        String feature2 = StringResourcesKt.stringResource(R.string.welcome_try_termius_feature_2, composer, 6);
        TextStyle body2 = theme.getExtendedTypography(composer, 6).getBody();
        long color2 = AppColors.getBodyColor();
        TextKt.Text(feature2, SizeKt.h(companion, 0.0F, 1, null), color2, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, body2, composer, 432, 0, 65528);
        // Closes the second row before the second rowGap spacer is placed in the column.
        composer.endNode();
        SpacerKt.Spacer(SizeKt.i(companion, Dp.constructorImpl(rowGap)), composer, 6);

        // Third feature row
        MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getCenterVertically(), composer, 54);
        // The third row follows the same pattern, and no spacer comes after it.
        int rowKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals3 = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier3 = ComposedModifierKt.materialize(composer, companion);
        Function0 rowConstructor3 = node.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowConstructor3);
        } else {
            composer.useNode();
        }
        Composer rowUpdater3 = Updater.a(composer);
        Updater.c(rowUpdater3, rowPolicy3, node.getSetMeasurePolicy());
        Updater.c(rowUpdater3, rowLocals3, node.getSetResolvedCompositionLocals());
        Function2 setRowKeyHash3 = node.getSetCompositeKeyHash();
        if (rowUpdater3.getInserting() || !Intrinsics.areEqual(rowUpdater3.rememberedValue(), rowKeyHash3)) {
            rowUpdater3.updateRememberedValue(rowKeyHash3);
            rowUpdater3.apply(rowKeyHash3, setRowKeyHash3);
        }
        Updater.c(rowUpdater3, rowModifier3, node.getSetModifier());
        CornerShape bulletShape3 = ShapesKt.getSmallShape();
        BoxKt.Box(SizeKt.p(BackgroundKt.c(companion,
                AppColors.getSurfaceColor(), bulletShape3), Dp.constructorImpl(bulletSize)), composer, 0);
        SpacerKt.Spacer(SizeKt.t(companion, Dp.constructorImpl(bulletGap)), composer, 6);
        // The last feature string, styled like the other two.
        String feature3 = StringResourcesKt.stringResource(R.string.welcome_try_termius_feature_3, composer, 6);
        TextStyle body3 = theme.getExtendedTypography(composer, 6).getBody();
        long color3 = AppColors.getBodyColor();
        TextKt.Text(feature3, SizeKt.h(companion, 0.0F, 1, null), color3, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, body3, composer, 432, 0, 65528);
        // Closes the third row.
        composer.endNode();
        // Closes the column opened at the top; omitting or reordering this call would leave the
        // column open and unbalance the node nesting.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
