/*
 * Draws one selectable row of an expandable section, as the body of an AnimatedVisibility block.
 * The row has a padded background whose shape depends on whether the section is expanded, and it
 * is made clickable with the given enabled flag and click handler. Inside the row it runs the
 * caller's content, then a small spacer, then a circle checkbox icon chosen by the selected flag.
 * The five fields are set once by the constructor and read only in invoke.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;

// compiled from: SetupTeamVaultEntitiesToShareScreen.kt
final class SetupTeamVaultSelectableSectionContainer implements Function3 {
    /**
     * Chooses the background shape: bottom corners rounded when true, a plain rectangle when
     * false.
     */
    final boolean expanded;
    /**
     * Passed to the clickable modifier together with onClick.
     */
    final boolean enabled;
    final Function0 onClick;
    /**
     * Caller's row content; it is invoked with RowScopeInstance.INSTANCE before the spacer and the
     * icon, so the icon sits after it in the row.
     */
    final Function3 content;
    /**
     * Picks ic_circle_checkbox_checked when true, otherwise ic_circle_checkbox_unchecked.
     */
    final boolean selected;

    SetupTeamVaultSelectableSectionContainer(boolean expanded, boolean enabled, Function0 onClick, Function3 content, boolean selected) {
        this.expanded = expanded;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.selected = selected;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int i) {
        Intrinsics.f(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.J()) {
            ComposerKt.R(-1058680300, i, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SelectableSectionContainer.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:635)");
        }
        Alignment.Vertical verticalAlignment = Alignment.Companion.i();
        Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.d();
        Modifier sizedModifier = SizeKt.h(PaddingKt.k(Modifier.Companion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6), 0, 2, null), 0.0f, 1, null);
        long backgroundColor = ColorResources_androidKt.a(R.color.colorSetupTeamVaultExpandableContentBackground, composer, 6);
        Shape shape;
        // Only the bottom corners are rounded while the section is expanded
        if (this.expanded) {
            // Both bottom radii come from the screen's getItemSpacing, and the two top radii are
            // 0.0f.
            float bottomStartRadius = SetupTeamVaultEntitiesToShareScreen.getItemSpacing();
            float bottomEndRadius = SetupTeamVaultEntitiesToShareScreen.getItemSpacing();
            shape = RoundedCornerShapeKt.e(0.0f, 0.0f, bottomStartRadius, bottomEndRadius, 3, null);
        } else {
            shape = RectangleShapeKt.a();
        }
        // The modifiers are layered in this order: the sized modifier, then the background with
        // the chosen shape, then the 10 dp value, which is applied after the background modifier.
        Modifier materialized = PaddingKt.i(BackgroundKt.c(sizedModifier, backgroundColor, shape), Dp.k(10));
        composer.U(1849434622);
        Object interactionSource = composer.C();
        // A new interaction source is created only when the cached object equals
        // Composer.Companion.a(); it is then stored, and later passes reuse that same instance.
        if (interactionSource == Composer.Companion.a()) {
            interactionSource = InteractionSourceKt.a();
            composer.s(interactionSource);
        }
        composer.O();
        // this.enabled and this.onClick are passed to ClickableKt.d together with the cached
        // interaction source, and the result is the modifier for the row node.
        Modifier clickableModifier = ClickableKt.d(materialized, (MutableInteractionSource) interactionSource, null, this.enabled, null, null, this.onClick, 24, null);
        Function3 rowContent = this.content;
        boolean checked = this.selected;
        MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, composer, 54);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.q();
        Modifier materialized2 = ComposedModifierKt.e(composer, clickableModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 createNode = companion.a();
        if (composer.i() == null) {
            ComposablesKt.c();
        }
        composer.H();
        if (composer.e()) {
            composer.w(createNode);
        } else {
            composer.r();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, companion.c());
        Updater.c(updater, localMap, companion.e());
        Function2 setCompositeKeyHash = companion.b();
        if (updater.e() || !Intrinsics.b(updater.C(), Integer.valueOf(compositeKeyHash))) {
            updater.s(Integer.valueOf(compositeKeyHash));
            updater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updater, materialized2, companion.d());
        rowContent.invoke(RowScopeInstance.INSTANCE, composer, 6);
        // A fixed 6 dp spacer separates the caller's content from the checkbox icon.
        SpacerKt.a(SizeKt.t(Modifier.Companion, Dp.k(6)), composer, 6);
        int checkedIcon = R.drawable.ic_circle_checkbox_checked;
        ImageKt.b(VectorResources_androidKt.b(ImageVector.Companion, checked ? checkedIcon : R.drawable.ic_circle_checkbox_unchecked, composer, 6), null, null, null, null, 0.0f, null, composer, 48, 124);
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Bridge for the Function3 interface; it unboxes the third argument to an int and returns
        // Unit.INSTANCE.
        invoke((AnimatedVisibilityScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
