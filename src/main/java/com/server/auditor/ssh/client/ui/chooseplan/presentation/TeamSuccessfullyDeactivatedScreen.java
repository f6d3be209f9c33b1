/*
 * Shows a full-screen Compose confirmation after a team plan change and closes the host activity
 * when the view model asks for it. The fragment reads TeamSuccessfullyDeactivatedArgs from its
 * navigation Bundle, and the view model factory is built from the args'
 * EndOfTeamTrialTargetAction, so the Bundle must be attached before the view model is first used.
 * onCreateView hosts a ComposeView that collects the view model's screen actions and UI state. It
 * forwards back presses and the button click to the view model and renders
 * TeamSuccessfullyDeactivatedScreenContent, whose title getTitle picks from the current action.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.airbnb.lottie.LottieComposition;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamSuccessfullyDeactivatedViewModel;

import actions.ScreenAction;

import activity.BackHandlerKt;

import animation.LottieAnimationKt;
import animation.LottieCompositionKt;
import animation.LottieCompositionResult;
import animation.LottieCompositionSpec;

import buttons.ButtonsKt;

import composition.ComposableLambdaKt;

import effects.FlowEffects;

import trial.viewmodels.TeamDeactivatedFactory;

import kotlinx.coroutines.flow.Flow;

import flowstate.FlowExtensionsKt;

import foundation.Arrangement;
import foundation.BoxScope;
import foundation.ColumnPolicy;
import foundation.ColumnScopeImpl;
import foundation.ColumnScopeInstance;
import foundation.PaddingValues;
import foundation.PaddingValuesModifiers;
import foundation.SpacerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import image.ImageKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import dt.NoWhenBranchException;
import kotlin.Unit;

import layout.ContentScale;
import layout.MeasurePolicy;

import material.ContentColorKt;
import material.MaterialTheme;
import material.ScaffoldKt;
import material.SurfaceKt;
import material.TextKt;

import resources.StringResources;
import resources.VectorResources;

import screens.TeamSuccessfullyDeactivatedArgs;
import chooseplan.presentation.TeamSuccessfullyDeactivatedSingletons;
import screens.TeamSuccessfullyDeactivatedUiState;

import style.TextAlign;

import text.TextStyle;

import theme.AppThemeKt;
import app.theme.ExtendedThemeAccessor;

import ui.Alignment;
import ui.ComposedModifier;
import ui.Modifier;

import unit.Dimens;

import vector.ImageVector;

public final class TeamSuccessfullyDeactivatedScreen extends Fragment {
    /**
     * Args are parsed from the Bundle on the first getValue, not when the fragment is constructed.
     * The producer throws IllegalStateException if the fragment has no arguments, and the view
     * model factory then fails too, because it reads these args.
     */
    private final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TeamSuccessfullyDeactivatedArgs.class), new Function0() {
        @Override
        public final Bundle invoke() {
            Bundle arguments = TeamSuccessfullyDeactivatedScreen.this.getArguments();
            if (arguments != null) {
                return arguments;
            }
            throw new IllegalStateException("Fragment " + TeamSuccessfullyDeactivatedScreen.this + " has null arguments");
        }
    });
    /**
     * Lazy handle to the view model. It is created on the first getViewModel call, which is first
     * made while composing the content set in onCreateView.
     */
    private final Lazy viewModel;

    public TeamSuccessfullyDeactivatedScreen() {
        // The factory producer runs only when the view model is first created, so the arguments
        // only need to be present by then, not at construction.
        Function0 factoryProducer = () -> getViewModelFactory$lambda$0(this);
        TeamSuccessfullyDeactivatedScreen$FragmentProducer fragmentProducer;
        Lazy ownerLazy;
        fragmentProducer = new TeamSuccessfullyDeactivatedScreen$FragmentProducer(this);
        // The owner chain resolves to this fragment: FragmentProducer returns it, OwnerProducer
        // types it as ViewModelStoreOwner, and the unsynchronized lazy caches it. The store and
        // extras producers share this one Lazy, so the owner is resolved at most once.
        ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TeamSuccessfullyDeactivatedScreen$OwnerProducer(fragmentProducer));
        // Passing null as the extras producer makes ExtrasProducer fall back to the owner's
        // default creation extras, or to CreationExtras.Empty.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TeamSuccessfullyDeactivatedViewModel.class), new TeamSuccessfullyDeactivatedScreen$StoreProducer(ownerLazy), new TeamSuccessfullyDeactivatedScreen$ExtrasProducer(null, ownerLazy), factoryProducer);
    }

    /**
     * Draws the screen for one target action; function0 is run by the button. i carries the
     * caller's change flags, with a slot per parameter. At the end the method registers itself
     * with the restart scope, so Compose can rerun it on its own with the same arguments.
     */
    private final void TeamSuccessfullyDeactivatedScreenContent(EndOfTeamTrialTargetAction endOfTeamTrialTargetAction, Function0 function0, Composer composer, int i) {
        Composer composerState = composer.startRestartGroup(-869984896);
        int i2 = i;
        // When the caller gives no flags for a parameter, its slot is filled by comparing with the
        // last composition. The lower value (2, 16 or 128) means unchanged, and the higher value
        // (4, 32 or 256) means changed.
        if ((i & 6) == 0) {
            i2 |= composerState.changed(endOfTeamTrialTargetAction) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composerState.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerState.changedInstance(this) ? 256 : 128;
        }
        // 147 masks bit 1 plus each parameter's unchanged bit, and 146 requires all three
        // unchanged with bit 1 clear. Example: if nothing changed, i2 is 2|16|128 = 146, so the
        // body is skipped when the composer allows it. If function0 is new, i2 is 2|32|128 = 162,
        // and 162 & 147 = 130, so the body runs.
        if ((i2 & 147) == 146 && composerState.getSkipping()) {
            composerState.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-869984896, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.TeamSuccessfullyDeactivatedScreenContent (TeamSuccessfullyDeactivatedScreen.kt:102)");
            }
            // Background comes from the extended theme, while the content color is derived from
            // the Material surface color. The Scaffold below reuses both values.
            long backgroundColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composerState, 6).getBackground();
            long contentColor = ContentColorKt.contentColorFor(MaterialTheme.INSTANCE.getColors(composerState, MaterialTheme.$stable).getSurface(), composerState, 0);
            SurfaceKt.Surface(SizeKt.f(Modifier.ModifierCompanion, 0.0F, 1, null), null, backgroundColor, contentColor, 0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(1371823643, true, new Function2() {
                public final Unit invoke(Composer composer2, int i3) {
                    // The skip rule for a lambda with no tracked parameters: 2 in the low bits
                    // with bit 1 clear means nothing forces this block to run.
                    if ((i3 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1371823643, i3, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.TeamSuccessfullyDeactivatedScreenContent.<anonymous> (TeamSuccessfullyDeactivatedScreen.kt:112)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.ModifierCompanion;
                        // The Scaffold reuses the Surface's background and content colors. Its
                        // body lambda receives the inner padding the Scaffold computes, and that
                        // padding is applied to the column below.
                        ScaffoldKt.Scaffold(PaddingValuesModifiers.asModifier(PaddingKt.k(modifierCompanion, Dimens.dp(20), 0.0F, 2, null)), null, null, null, null, 0, backgroundColor, contentColor, null, ComposableLambdaKt.rememberComposableLambda(610245356, true, new Function3() {
                            public final Unit invoke(PaddingValues contentPaddings, Composer composer3, int i4) {
                                Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
                                int i5 = i4;
                                // The body is skipped only when i5 & 19 equals 18. That needs the
                                // paddings' unchanged bit 2 set and bit 1 clear, and the composer
                                // must allow skipping.
                                if ((i4 & 6) == 0) {
                                    i5 |= composer3.changed(contentPaddings) ? 4 : 2;
                                }
                                if ((i5 & 19) == 18 && composer3.getSkipping()) {
                                    composer3.skipToGroupEnd();
                                } else {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(610245356, i5, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.TeamSuccessfullyDeactivatedScreenContent.<anonymous>.<anonymous> (TeamSuccessfullyDeactivatedScreen.kt:119)");
                                    }
                                    Modifier.Companion modifierCompanion2 = Modifier.ModifierCompanion;
                                    // Applying contentPaddings keeps the column inside the space
                                    // the Scaffold leaves for its body.
                                    Modifier padding = PaddingKt.padding(SizeKt.f(modifierCompanion2, 0.0F, 1, null), contentPaddings);
                                    // The outer values are copied into final locals so the
                                    // node-building code below can use them from this nested
                                    // anonymous class.
                                    final TeamSuccessfullyDeactivatedScreen teamSuccessfullyDeactivatedScreen = TeamSuccessfullyDeactivatedScreen.this;
                                    final EndOfTeamTrialTargetAction endOfTeamTrialTargetAction2 = endOfTeamTrialTargetAction;
                                    final Function0 function02 = function0;
                                    // Column layout node
                                    MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnPolicy.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                                    // The composite key hash marks this node's position in the
                                    // composition and is written onto the node further down.
                                    int iCurrentCompositeKeyHash = ComposablesKt.currentCompositeKeyHash(composer3, 0);
                                    CompositionLocalMap currentCompositionLocalMap = composer3.getCurrentCompositionLocalMap();
                                    Modifier modifierComposed = ComposedModifier.composed(composer3, padding);
                                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                                    Function0 constructor = companion.getConstructor();
                                    // invalidApplier is called when the composer has no applier,
                                    // since a layout node cannot be emitted without one.
                                    if (composer3.getApplier() == null) {
                                        ComposablesKt.invalidApplier();
                                    }
                                    composer3.startReusableNode();
                                    // On first composition a new node is built from the
                                    // constructor. On recomposition the node already at this slot
                                    // is reused and only its properties are updated.
                                    if (composer3.getInserting()) {
                                        composer3.createNode(constructor);
                                    } else {
                                        composer3.useNode();
                                    }
                                    Composer composerData = Updater.a(composer3);
                                    Updater.c(composerData, measurePolicyColumnMeasurePolicy, companion.getSetMeasurePolicy());
                                    Updater.c(composerData, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
                                    Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
                                    // The hash is written to the node only when inserting or when
                                    // it differs from the remembered value, so recompositions with
                                    // the same hash skip this update.
                                    if (composerData.getInserting() || !Intrinsics.areEqual(composerData.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                                        composerData.updateRememberedValue(Integer.valueOf(iCurrentCompositeKeyHash));
                                        composerData.apply(Integer.valueOf(iCurrentCompositeKeyHash), setCompositeKeyHash);
                                    }
                                    Updater.c(composerData, modifierComposed, companion.getSetModifier());
                                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                                    // This spacer and the one after the title both have weight 1,
                                    // so leftover height is split evenly between them. For
                                    // example, 300 px of spare height gives each spacer 150 px,
                                    // which places the image and title block midway between the
                                    // top and the button.
                                    SpacerKt.Spacer(ColumnScopeImpl.weight$default(columnScope, modifierCompanion2, 1.0F, false, 2, null), composer3, 0);
                                    Alignment center = Alignment.Companion.getCenter();
                                    // The box modifier combines SizeKt.h and SizeKt.i with a
                                    // 140-dp value. The illustration and the confetti share this
                                    // area.
                                    Modifier boxModifier = SizeKt.i(SizeKt.h(modifierCompanion2, 0.0F, 1, null), Dimens.dp(140));
                                    // Box layout node holding the illustration and the confetti animation
                                    MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.g(center, false);
                                    int iCurrentCompositeKeyHash2 = ComposablesKt.currentCompositeKeyHash(composer3, 0);
                                    CompositionLocalMap currentCompositionLocalMap2 = composer3.getCurrentCompositionLocalMap();
                                    Modifier modifierComposed2 = ComposedModifier.composed(composer3, boxModifier);
                                    Function0 constructor2 = companion.getConstructor();
                                    if (composer3.getApplier() == null) {
                                        ComposablesKt.invalidApplier();
                                    }
                                    // The same insert-or-reuse step as for the column, now for the
                                    // Box nested inside it.
                                    composer3.startReusableNode();
                                    if (composer3.getInserting()) {
                                        composer3.createNode(constructor2);
                                    } else {
                                        composer3.useNode();
                                    }
                                    Composer composerData2 = Updater.a(composer3);
                                    Updater.c(composerData2, measurePolicyBoxMeasurePolicy, companion.getSetMeasurePolicy());
                                    Updater.c(composerData2, currentCompositionLocalMap2, companion.getSetResolvedCompositionLocals());
                                    Function2 setCompositeKeyHash2 = companion.getSetCompositeKeyHash();
                                    if (composerData2.getInserting() || !Intrinsics.areEqual(composerData2.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash2))) {
                                        composerData2.updateRememberedValue(Integer.valueOf(iCurrentCompositeKeyHash2));
                                        composerData2.apply(Integer.valueOf(iCurrentCompositeKeyHash2), setCompositeKeyHash2);
                                    }
                                    Updater.c(composerData2, modifierComposed2, companion.getSetModifier());
                                    BoxScope boxScope = BoxScopeInstance.INSTANCE;
                                    // Crop scaling keeps the vector's aspect ratio and fills the
                                    // box, so edges of the image may be cut off.
                                    ImageKt.Image(VectorResources.vectorResource(ImageVector.Companion, R.drawable.ic_clouds_with_gradient_checkmark_solid, composer3, 54), null, modifierCompanion2, null, ContentScale.Companion.getCrop(), 0.0F, null, composer3, 25008, 104);
                                    // The confetti composition is loaded from a raw resource and
                                    // remembered across recompositions. matchParentSize gives the
                                    // animation the box's size without changing that size, so the
                                    // animation lies over the image.
                                    LottieAnimationKt.LottieAnimation(getLottieComposition(LottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.box(LottieCompositionSpec.RawRes.create(R.raw.confetti)), null, null, null, null, null, composer3, 6, 62)), boxScope.matchParentSize(modifierCompanion2), false, false, null, 0.0F, 0, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null, composer3, 0, 0, 0, 4194300);
                                    // Closes the Box node. Without this, the following spacer,
                                    // title and button would become children of the Box instead of
                                    // column rows.
                                    composer3.endNode();
                                    SpacerKt.Spacer(SizeKt.i(modifierCompanion2, Dimens.dp(20)), composer3, 6);
                                    // The title is chosen from the action passed in, so a new
                                    // action in the UI state changes the text on the next
                                    // recomposition.
                                    String strTitleFor = teamSuccessfullyDeactivatedScreen.getTitle(endOfTeamTrialTargetAction2, composer3, 0);
                                    TextStyle bodyText = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer3, 6).getBodyText();
                                    // Center alignment centers the title within the width given by
                                    // the modifier.
                                    TextKt.Text(strTitleFor, SizeKt.h(modifierCompanion2, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, TextAlign.box(TextAlign.Companion.getCenter()), 0L, 0, false, 0, 0, null, bodyText, composer3, 48, 0, 65020);
                                    SpacerKt.Spacer(ColumnScopeImpl.weight$default(columnScope, modifierCompanion2, 1.0F, false, 2, null), composer3, 0);
                                    // The button runs function02, which onCreateView supplies as
                                    // the handler that forwards to the view model's
                                    // onDoneButtonClicked. Its label comes from a shared
                                    // composable singleton.
                                    ButtonsKt.accentButton(function02, SizeKt.h(modifierCompanion2, 0.0F, 1, null), false, TeamSuccessfullyDeactivatedSingletons.INSTANCE.getComposable(), composer3, 3120, 4);
                                    SpacerKt.Spacer(SizeKt.i(modifierCompanion2, Dimens.dp(40)), composer3, 6);
                                    // Closes the column node opened above. Each startReusableNode
                                    // must be matched by one endNode, or later siblings nest under
                                    // the wrong parent.
                                    composer3.endNode();
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }
                                return Unit.INSTANCE;
                            }

                            @Override
                            public Object invoke(Object o, Object o1, Object o2) {
                                return invoke((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                            }
                        }, composer2, 54), composer2, 805306368, 318);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    return invoke((Composer) o, ((Number) o1).intValue());
                }
            }, composerState, 54), composerState, 12582918, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in this group can trigger a
        // recomposition. Otherwise the lambda registered here reruns this method with the same
        // arguments.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerState.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                public final Unit invoke(Composer composer2, int i3) {
                    // The flags are derived from i | 1, which sets bit 1, and the skip test
                    // requires that bit clear. With all parameters unchanged, i2 becomes 147, and
                    // 147 & 147 is not 146, so a restart always runs the body.
                    TeamSuccessfullyDeactivatedScreen.this.TeamSuccessfullyDeactivatedScreenContent(endOfTeamTrialTargetAction, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    return invoke((Composer) o, ((Integer) o1).intValue());
                }
            });
        }
    }

    /**
     * Unwraps the composition result into the LottieComposition the animation takes, reading the
     * result's current value each time the content recomposes.
     */
    private static final LottieComposition getLottieComposition(LottieCompositionResult compositionResult) {
        return (LottieComposition) compositionResult.getValue();
    }

    /**
     * Parses the navigation arguments on the first call and caches them. Throws
     * IllegalStateException if the fragment has no Bundle.
     */
    private final TeamSuccessfullyDeactivatedArgs getArgs() {
        return (TeamSuccessfullyDeactivatedArgs) this.args.getValue();
    }

    /**
     * Picks the title by the kind of target action. DowngradeToStarterPlan gives the starter-plan
     * text, while a monthly or yearly Pro purchase or DowngradeToProPlan gives the Pro-plan text.
     * Any other value, including null, throws NoWhenBranchException. Each branch opens its own
     * replace group key, so a change of action swaps the group instead of reusing the other
     * branch's slots.
     */
    private final String getTitle(EndOfTeamTrialTargetAction endOfTeamTrialTargetAction, Composer composer, int i) {
        String strStringResource;
        composer.startReplaceGroup(-504534476);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-504534476, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.getTitle (TeamSuccessfullyDeactivatedScreen.kt:184)");
        }
        if (Intrinsics.areEqual(endOfTeamTrialTargetAction, EndOfTeamTrialTargetAction.DowngradeToStarterPlan.INSTANCE)) {
            composer.startReplaceGroup(1799132916);
            strStringResource = StringResources.stringResource(R.string.you_have_switched_to_starter_plan, composer, 6);
            composer.endReplaceGroup();
        } else if ((endOfTeamTrialTargetAction instanceof EndOfTeamTrialTargetAction.BuyProMonthlyPlan) || (endOfTeamTrialTargetAction instanceof EndOfTeamTrialTargetAction.BuyProYearlyPlan) || Intrinsics.areEqual(endOfTeamTrialTargetAction, EndOfTeamTrialTargetAction.DowngradeToProPlan.INSTANCE)) {
            composer.startReplaceGroup(1799421464);
            strStringResource = StringResources.stringResource(R.string.you_have_switched_to_pro_plan, composer, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(473676390);
            composer.endReplaceGroup();
            throw new NoWhenBranchException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return strStringResource;
    }

    /**
     * Returns the view model, creating it on the first call through the factory built by
     * getViewModelFactory$lambda$0.
     */
    private final TeamSuccessfullyDeactivatedViewModel getViewModel() {
        return (TeamSuccessfullyDeactivatedViewModel) this.viewModel.getValue();
    }

    /**
     * Builds a TeamDeactivatedFactory from the target action in the navigation args. The not-null
     * check throws if the args hold no action.
     */
    private static final ViewModelProvider.Factory getViewModelFactory$lambda$0(TeamSuccessfullyDeactivatedScreen this_run) {
        EndOfTeamTrialTargetAction endOfTeamTrialTargetAction = this_run.getArgs().getEndOfTeamTrialTargetAction();
        Intrinsics.checkNotNullExpressionValue(endOfTeamTrialTargetAction, "getEndOfTeamTrialTargetAction(...)");
        return new TeamDeactivatedFactory(endOfTeamTrialTargetAction);
    }

    /**
     * Ends the host activity. requireActivity throws IllegalStateException if the fragment is not
     * attached.
     */
    private final void finishActivity() {
        Activity activityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
        activityRequireActivity.finish();
    }

    /**
     * Reads the current UI state from the collected State. Reading it inside composition makes
     * that scope recompose when the state changes.
     */
    private static final TeamSuccessfullyDeactivatedUiState uiState$lambda$1(State state) {
        return (TeamSuccessfullyDeactivatedUiState) state.getValue();
    }

    /**
     * Handles one screen action. ScreenAction.Close is the only case handled, and it finishes the
     * host activity; any other action throws NoWhenBranchException.
     */
    private static final Unit uiState$lambda$2(TeamSuccessfullyDeactivatedScreen this_run, ScreenAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof ScreenAction.Close)) {
            throw new NoWhenBranchException();
        }
        this_run.finishActivity();
        return Unit.INSTANCE;
    }

    /**
     * Forwards a back press to the view model's onBackPressed; the BackHandler registered in
     * onCreateView calls this.
     */
    private static final Unit uiState$lambda$3(TeamSuccessfullyDeactivatedScreen this_run) {
        this_run.getViewModel().onBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * Called by the button in the screen content. Any Close the view model then emits on its
     * screen action flow finishes the activity through uiState$lambda$2.
     */
    private static final Unit uiState$lambda$4(TeamSuccessfullyDeactivatedScreen this_run) {
        this_run.getViewModel().onDoneButtonClicked();
        return Unit.INSTANCE;
    }

    /**
     * Returns a ComposeView built in code instead of an inflated layout; the inflater and
     * container are not used. Inside AppTheme, the content wires up screen-action collection, back
     * handling and state collection, then draws the screen content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(contextRequireContext, null, 0, 6, null);
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1481855879, true, new Function2() {
            public final Unit invoke(Composer composer, int i) {
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1481855879, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.onCreateView.<anonymous>.<anonymous> (TeamSuccessfullyDeactivatedScreen.kt:73)");
                    }
                    AppThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(2073271939, true, new Function2() {
                        public final Unit invoke(Composer composer2, int i2) {
                            if ((i2 & 3) == 2 && composer2.getSkipping()) {
                                composer2.skipToGroupEnd();
                            } else {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(2073271939, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (TeamSuccessfullyDeactivatedScreen.kt:74)");
                                }
                                // The flow is read from the view model on each recomposition and
                                // handed to the collector together with the remembered handler
                                // below.
                                Flow screenActionFlow = TeamSuccessfullyDeactivatedScreen.this.getViewModel().getScreenActionFlow();
                                // Each handler is cached in the composition and rebuilt only when
                                // the fragment instance differs or no value is stored yet. As a
                                // result, recompositions pass the same lambda instance to the
                                // collector, the BackHandler and the content.
                                composer2.startReplaceGroup(5004770);
                                boolean zChanged = composer2.changedInstance(TeamSuccessfullyDeactivatedScreen.this);
                                final TeamSuccessfullyDeactivatedScreen teamSuccessfullyDeactivatedScreen = TeamSuccessfullyDeactivatedScreen.this;
                                Object objRememberedValue = composer2.rememberedValue();
                                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                                    objRememberedValue = (Function1) it -> uiState$lambda$2(teamSuccessfullyDeactivatedScreen, (ScreenAction) it);
                                    composer2.updateRememberedValue(objRememberedValue);
                                }
                                Function1 onScreenAction = (Function1) objRememberedValue;
                                composer2.endReplaceGroup();
                                // Each emitted ScreenAction goes to uiState$lambda$2, so a Close
                                // finishes the activity.
                                FlowEffects.collect(screenActionFlow, null, null, onScreenAction, composer2, 0, 6);
                                composer2.startReplaceGroup(5004770);
                                boolean zChanged2 = composer2.changedInstance(TeamSuccessfullyDeactivatedScreen.this);
                                final TeamSuccessfullyDeactivatedScreen teamSuccessfullyDeactivatedScreen2 = TeamSuccessfullyDeactivatedScreen.this;
                                Object objRememberedValue2 = composer2.rememberedValue();
                                if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                                    objRememberedValue2 = (Function0) () -> uiState$lambda$3(teamSuccessfullyDeactivatedScreen2);
                                    composer2.updateRememberedValue(objRememberedValue2);
                                }
                                Function0 onBackPressed = (Function0) objRememberedValue2;
                                composer2.endReplaceGroup();
                                // Registers the remembered back handler, which forwards presses to
                                // the view model's onBackPressed.
                                BackHandlerKt.BackHandler(false, onBackPressed, composer2, 0, 1);
                                // Collecting the UI state flow as State makes the reads below
                                // recompose this lambda whenever the view model publishes a new
                                // state.
                                State uiState = FlowExtensionsKt.collectAsState(TeamSuccessfullyDeactivatedScreen.this.getViewModel().getUiState(), null, null, null, composer2, 0, 7);
                                final TeamSuccessfullyDeactivatedScreen teamSuccessfullyDeactivatedScreen3 = TeamSuccessfullyDeactivatedScreen.this;
                                // Only the action is taken from the state, and it drives the title
                                // shown in the screen content.
                                EndOfTeamTrialTargetAction action = uiState$lambda$1(uiState).getAction();
                                composer2.startReplaceGroup(5004770);
                                boolean zChanged3 = composer2.changedInstance(TeamSuccessfullyDeactivatedScreen.this);
                                final TeamSuccessfullyDeactivatedScreen teamSuccessfullyDeactivatedScreen4 = TeamSuccessfullyDeactivatedScreen.this;
                                Object objRememberedValue3 = composer2.rememberedValue();
                                if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                                    objRememberedValue3 = (Function0) () -> uiState$lambda$4(teamSuccessfullyDeactivatedScreen4);
                                    composer2.updateRememberedValue(objRememberedValue3);
                                }
                                Function0 onDoneClicked = (Function0) objRememberedValue3;
                                composer2.endReplaceGroup();
                                // Passes 0 as the flags, so the content method works out every
                                // parameter's change bits itself by comparing with the last
                                // composition.
                                teamSuccessfullyDeactivatedScreen3.TeamSuccessfullyDeactivatedScreenContent(action, onDoneClicked, composer2, 0);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }
                            return Unit.INSTANCE;
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            return invoke((Composer) o, ((Number) o1).intValue());
                        }
                    }, composer, 54), composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return invoke((Composer) o, ((Number) o1).intValue());
            }
        }));
        return composeView;
    }
}
