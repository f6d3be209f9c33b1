/*
 * Lays out the main body of the team vault onboarding screen inside the padding its caller
 * supplies: a scrollable column holding a title, a description chosen by whether there are
 * entities to share, a promo image and two buttons. ScreenContent builds one instance with its
 * scroll state, edge margin, current UiState and the two click callbacks and passes it on through
 * rememberComposableLambda. renderBody first checks whether the paddings changed, then emits one
 * layout node and all its children between startReusableNode and endNode. The loading flag drives
 * both buttons and, through AccentButtonContent, what the start button shows.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import app.ui.screens.ComposeButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import screens.OnboardingComposables;

import app.theme.ExtendedThemeAccessor;

final class ScreenContentBody implements Function3 {
    /**
     * Remembered in ScreenContent, so the scroll position survives recompositions of this body.
     */
    final ScrollState $scrollState;
    /**
     * Read from the default_screen_edge_margin dimension and given to the title, description,
     * image and both buttons alike.
     */
    final float $edgeMargin;
    /**
     * UI state as it was when ScreenContent ran; read for the description choice and for the
     * loading flag.
     */
    final SetupTeamVaultOnboardingViewModel.UiState $uiState;
    /**
     * Both callbacks are remembered per screen in ScreenHost; the start one goes to the accent
     * button and the later one to the transparent button.
     */
    final Function0 $onStartClick;
    final Function0 $onDoItLaterClick;

    ScreenContentBody(
            ScrollState scrollState,
            float edgeMargin,
            SetupTeamVaultOnboardingViewModel.UiState uiState,
            Function0 onStartClick,
            Function0 onDoItLaterClick
    ) {
        this.$scrollState = scrollState;
        this.$edgeMargin = edgeMargin;
        this.$uiState = uiState;
        this.$onStartClick = onStartClick;
        this.$onDoItLaterClick = onDoItLaterClick;
    }

    /**
     * Receives the paddings from its caller and turns them into the outer modifier of the column,
     * so every child sits inside them.
     */
    public final void renderBody(PaddingValues contentPaddings, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // If the caller left the paddings' slot unset, it is filled by comparing with the previous
        // composition: 4 when they changed, 2 when they did not.
        if ((i & 6) == 0) {
            i |= composer.changed(contentPaddings) ? 4 : 2;
        }

        // Skipping needs the paddings slot at 2 plus the other tested bits at 18; e.g. new
        // paddings put 4 in that slot, i & 0x13 can no longer be 18, and the whole column is
        // emitted again.
        if ((i & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events open only while tracing is on and are closed by the matching check at
            // the end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1872216044,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen.ScreenContent.<anonymous> (SetupTeamVaultOnboardingScreen.kt:235)"
                );
            }

            ScrollState scrollState = this.$scrollState;
            float edgeMargin = this.$edgeMargin;
            SetupTeamVaultOnboardingViewModel.UiState uiState = this.$uiState;
            Function0 onStartClick = this.$onStartClick;
            Function0 onDoItLaterClick = this.$onDoItLaterClick;
            // contentPaddings are applied first, so they sit outside the rest of the chain, which
            // ends with the call that takes scrollState.
            Modifier modifier = ScrollKt.e(
                    SizeKt.f(PaddingKt.padding(Modifier.Companion, contentPaddings),
                    0.0f,
                    1,
                    null), scrollState,
                    false,
                    null,
                    false,
                    14,
                    null
            );

            // Scrollable column layout node: title, description, promo image and buttons
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.f();
            Alignment.Companion horizontalAlignment = Alignment.Companion;
            // The measure policy is built from the arrangement and alignment values above and
            // written onto the node once it exists.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment.k(), composer, 0);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier scrolledAndPaddingModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion layoutNodeConstructor = ComposeUiNode.Companion;
            Function0 constructor = layoutNodeConstructor.getConstructor();
            // A composer without an applier cannot build UI nodes, so invalidApplier reports it
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            // On first composition a new layout node is made with the ComposeUiNode constructor;
            // on later passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // The measure policy, locals and modifier are each passed with the matching
            // ComposeUiNode setter.
            Composer composer2 = Updater.a(composer);
            Updater.c(
                    composer2,
                    columnMeasurePolicy,
                    layoutNodeConstructor.getSetMeasurePolicy()
            );

            Updater.c(
                    composer2,
                    compositionLocalMap,
                    layoutNodeConstructor.getSetResolvedCompositionLocals()
            );

            Function2 logicalTreeLinker = layoutNodeConstructor.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered hash differs;
            // e.g. a reused node whose stored hash still equals hashCode skips the apply call.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode)) {
                composer2.updateRememberedValue(hashCode);
                composer2.apply(hashCode, logicalTreeLinker);
            }

            // The materialized modifier carries the padding and scroll chain built above.
            Updater.c(
                    composer2,
                    scrolledAndPaddingModifier,
                    layoutNodeConstructor.getSetModifier()
            );

            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // Children follow in emission order, starting with a spacer of 56 ahead of the title.
            SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.k(56)), composer, 6);
            // Title text comes from set_up_your_team_vault and takes the extended title style read
            // through the current composer.
            TextKt.b(
                    StringResources_androidKt.stringResource(R.string.set_up_your_team_vault, composer, 6),
                    PaddingKt.k(SizeKt.h(Modifier.Companion, 0.0f, 1, null), edgeMargin, 0.0f, 2, null
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.h(TextAlign.Companion.a()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTitleStyle(),
                    composer,
                    0,
                    0,
                    65020
            );

            SpacerKt.Spacer(
                    SizeKt.i(
                            Modifier.Companion,
                            Dp.k(20)
                    ),
                    composer,
                    6
            );

            String description;
            // Each branch runs in its own replace group with its own key, so switching
            // hasEntitiesToShare replaces the string lookup without mixing slots; true picks the
            // with-entities description.
            if (uiState.getHasEntitiesToShare()) {
                composer.startReplaceGroup(-1383254036);
                description = StringResources_androidKt.stringResource(
                        R.string.setup_team_vault_onboarding_with_entities_to_share_description,
                        composer,
                        6
                );

                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1383109917);
                description = StringResources_androidKt.stringResource(
                        R.string.setup_team_vault_onboarding_description,
                        composer,
                        6
                );

                composer.endReplaceGroup();
            }

            // Description uses the body style with the same margin and alignment arguments as the
            // title.
            TextKt.b(
                    description,
                    PaddingKt.k(SizeKt.h(Modifier.Companion, 0.0f, 1, null), edgeMargin, 0.0f, 2, null
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.h(TextAlign.Companion.a()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getBodyStyle(),
                    composer,
                    0,
                    0,
                    65020
            );

            // The spacers before and after the image are built with identical column-scope
            // arguments, so they are treated alike.
            SpacerKt.Spacer(ColumnScope.c(columnScope, Modifier.Companion, 1.0f, false, 2, null), composer, 0);
            // Image painted from business_vaults_promo_pic with a null content description, placed
            // through columnScope.align inside the edge margin.
            ImageKt.Image(
                    PainterResources_androidKt.painterResource(R.drawable.business_vaults_promo_pic, composer, 6),
                    null,
                    PaddingKt.k(columnScope.align(SizeKt.h(Modifier.Companion, 0.0f, 1, null), horizontalAlignment.g()), edgeMargin, 0.0f, 2, null
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
            );

            SpacerKt.Spacer(ColumnScope.c(columnScope, Modifier.Companion, 1.0f, false, 2, null), composer, 0);
            // The flag given to the start button is the negation of isLoading; e.g. while loading
            // it is false, and AccentButtonContent shows the progress indicator in place of the
            // text.
            boolean z = !uiState.isLoading();
            // Button content is remembered under the key AccentButtonContent also uses for
            // tracing, built fresh around the current uiState.
            ComposeButtonKt.accentButton(
                    onStartClick,
                    PaddingKt.k(SizeKt.h(Modifier.Companion, 0.0f, 1, null), edgeMargin, 0.0f, 2, null
                    ),
                    z,
                    ComposableLambdaKt.rememberComposableLambda(-309483625, true, new AccentButtonContent(uiState), composer, 54),
                    composer,
                    3072,
                    0
            );

            SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.k(10)), composer, 6);
            // Recomputed from the same uiState as the start button's flag, so both buttons get the
            // same value.
            z = !uiState.isLoading();
            // The do-it-later button takes shared content from OnboardingComposables rather than a
            // lambda built here.
            ComposeButtonKt.transparentButton(
                    onDoItLaterClick,
                    PaddingKt.k(SizeKt.h(Modifier.Companion, 0.0f, 1, null), edgeMargin, 0.0f, 2, null
                    ),
                    z,
                    OnboardingComposables.INSTANCE.getDoItLaterButtonContent(),
                    composer,
                    3072,
                    0
            );

            // Spacer of 44 below the last button closes the column.
            SpacerKt.Spacer(
                    SizeKt.i(
                            Modifier.Companion,
                            Dp.k(44)
                    ),
                    composer,
                    6
            );

            // Closes the node opened by startReusableNode; every child emitted above belongs to
            // this column.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // Unboxes the flag argument and returns Unit to meet the Function3 contract.
        renderBody((PaddingValues) o, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
