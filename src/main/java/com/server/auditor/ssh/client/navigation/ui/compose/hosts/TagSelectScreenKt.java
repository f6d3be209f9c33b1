/*
 * Registers the tag picker destination in the hosts navigation graph and draws the picker itself.
 * registerTagSelectRoute adds a composable for TagSelectRoute with scale and fade transitions. Its
 * content reads the route from the back stack entry and wraps TagSelectRouteContent in
 * TabletPanelWrapper, and that class calls TagSelectScreen. TagSelectScreen fills defaulted
 * arguments, gets TagSelectScreenViewModel from the nearest ViewModelStoreOwner, gives it the
 * chosen tags and turns its flows into State objects. The top bar's confirm button sends the view
 * model's selected ids to onSelectedTags, the floating button calls onFabClicked, and the content
 * area hosts TagsManagerFragment plus the create tag and permission dialogs, whose visibility and
 * callbacks go through the same view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.navigation.ui.compose.CreateGroupFabKt;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.ScaleTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TagSelectScreenViewModel;

import components.NotEnoughPermissionsDialogKt;
import components.TabletPanelWrapperKt;

import app.hosts.nsd.TagsManagerFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.theme.ExtendedThemeAccessor;

/**
 * All members are static. The screen keeps its state in the view model and the composer, not in
 * fields.
 */
public abstract class TagSelectScreenKt {

    /**
     * i carries per-argument change flags, and i2 marks defaulted arguments: bit 0 modifier, 2
     * inPanel, 3 chosenTagIds, 5 function0, 6 onSelectedTags, 7 function1 and 8 the view model.
     * For bits 5, 7 and 8 the body substitutes a default. For the other bits the argument is used
     * as given and only its comparison is skipped.
     */
    public static final void TagSelectScreen(final Modifier modifier, final PaddingValues paddingValues, final boolean inPanel, final List<Long> chosenTagIds, final Long l, Function0 function0, final Function1<? super List<Long>, Unit> onSelectedTags, Function1<Object, Unit> function1, TagSelectScreenViewModel tagSelectScreenViewModel, Composer composer, final int i, final int i2) {
        Function0 function02 = function0;
        Function1<Object, Unit> function12;
        TagSelectScreenViewModel viewModel = tagSelectScreenViewModel;
        int changedFlags;
        // Opens a restartable group so this body can be rerun on its own through the scope
        // registered at the end.
        Composer currentComposer = composer.startRestartGroup(-562484392);
        // Each argument owns three bits of i, starting at bit 1 for modifier and moving up three
        // per parameter. An argument the caller already settled keeps its bits; otherwise
        // changed() adds the lower bit of the slot for the same value or the next bit for a new
        // one. For example, inPanel sits at bits 7 to 9, so the same value adds 128 and a new one
        // adds 256.
        if ((i2 & 1) != 0) {
            changedFlags = i | 6;
        } else {
            changedFlags = i;
            if ((i & 6) == 0) {
                changedFlags |= currentComposer.changed(modifier) ? 4 : 2;
            }
        }
        if ((i2 & 4) != 0) {
            changedFlags |= 384;
        } else if ((i & 384) == 0) {
            changedFlags |= currentComposer.changed(inPanel) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            changedFlags |= 3072;
        } else if ((i & 3072) == 0) {
            changedFlags |= currentComposer.changedInstance(chosenTagIds) ? 2048 : 1024;
        }
        // Kept in a local because the same bit decides below whether the no-op close action
        // replaces function0.
        int function0DefaultMask = i2 & 32;
        if (function0DefaultMask != 0) {
            changedFlags |= 196608;
        } else if ((196608 & i) == 0) {
            changedFlags |= currentComposer.changedInstance(function02) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            changedFlags |= 1572864;
        } else if ((1572864 & i) == 0) {
            changedFlags |= currentComposer.changedInstance(onSelectedTags) ? 1048576 : 524288;
        }
        // When the view model is defaulted (bit 8), && skips changedInstance and the slot reads as
        // unchanged, since the real instance is only known after the defaults block.
        if ((100663296 & i) == 0) {
            changedFlags |= ((i2 & 256) == 0 && currentComposer.changedInstance(viewModel)) ? 67108864 : 33554432;
        }
        // The body is skipped only when the composer allows it, bit 0 (forced rerun) is clear, and
        // every compared argument is marked unchanged. The mask 34145411 holds bit 0 plus the
        // unchanged bit of the modifier, inPanel, chosenTagIds, function0, onSelectedTags and view
        // model slots, and 34145410 is the same pattern without bit 0. For example, a changed
        // chosenTagIds sets 2048 instead of 1024, so bit 10 is missing and the body runs.
        if ((34145411 & changedFlags) != 34145410 || !currentComposer.getSkipping()) {
            currentComposer.startDefaults();
            // A rerun through the restart scope sets bit 0. Unless defaults were invalidated, the
            // defaults group is skipped and the arguments are used as they are, because the
            // restart lambda captured them after the defaults were filled.
            if ((i & 1) != 0 && !currentComposer.getDefaultsInvalid()) {
                currentComposer.skipToGroupEnd();
                if ((i2 & 256) != 0) {
                    // -234881025 is the complement of 0xE000000, so it clears bits 25 to 27 and
                    // drops the view model slot's flags whenever that argument came from the
                    // default.
                    changedFlags &= -234881025;
                }
                function12 = function1;
            } else {
                // The no-op close action is remembered once with no keys, so every pass hands
                // children the same instance and does not trigger their recomposition.
                if (function0DefaultMask != 0) {
                    currentComposer.startReplaceGroup(1849434622);
                    Object objRememberedValue = currentComposer.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new Function0() {
                            @Override
                            public final Object invoke() {
                                return TagSelectScreenKt.emptyAction();
                            }
                        };
                        currentComposer.updateRememberedValue(objRememberedValue);
                    }
                    function02 = (Function0) objRememberedValue;
                    currentComposer.endReplaceGroup();
                }
                // The route callback follows the same pattern: with bit 7 set, any navigation
                // request is ignored.
                if ((i2 & 128) != 0) {
                    currentComposer.startReplaceGroup(1849434622);
                    Object objRememberedValue2 = currentComposer.rememberedValue();
                    if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                return TagSelectScreenKt.ignoreRoute(obj);
                            }
                        };
                        currentComposer.updateRememberedValue(objRememberedValue2);
                    }
                    function12 = (Function1) objRememberedValue2;
                    currentComposer.endReplaceGroup();
                } else {
                    function12 = function1;
                }
                // The view model is scoped to the nearest ViewModelStoreOwner, so later
                // compositions under the same owner get the same instance and its state survives
                // recomposition. With no owner the call fails with IllegalStateException.
                if ((i2 & 256) != 0) {
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(currentComposer, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Uses the owner's default creation extras when it provides them, and empty
                    // extras otherwise. With a null factory, the owner's default factory is used.
                    CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(TagSelectScreenViewModel.class);
                    viewModel = (TagSelectScreenViewModel) ViewModelKt.viewModel(orCreateKotlinClass, viewModelStoreOwner, (String) null, (ViewModelProvider.Factory) null, defaultViewModelCreationExtras, currentComposer, 0, 0);
                    changedFlags &= -234881025;
                }
            }
            currentComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-562484392, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.TagSelectScreen (TagSelectScreen.kt:58)");
            }
            // Both calls run on every composition that is not skipped. The view model takes
            // chosenTagIds as the selection only when they differ from those it was given last, so
            // a re-executed body keeps the tags tapped since.
            TagSelectScreenViewModel.Companion.attachTo(viewModel);
            viewModel.updateChosenTags(chosenTagIds);
            // Each collectAsState turns a view model flow into State. The values are read inside
            // the child lambdas or at click time, not in this body.
            final State selectedTagIdsState = SnapshotStateKt.collectAsState(viewModel.getSelectedTagIds(), null, currentComposer, 0, 1);
            final State showCreateTagDialogState = SnapshotStateKt.collectAsState(viewModel.isShowCreateTagDialog(), null, currentComposer, 0, 1);
            final State editingTagModelState = SnapshotStateKt.collectAsState(viewModel.getEditingTagModel(), null, currentComposer, 0, 1);
            SnapshotStateKt.collectAsState(viewModel.getErrorMessageCreateTag(), null, currentComposer, 0, 1);
            // true skips the half-expanded position of the sheet. The state is created here,
            // outside the dialog branch, so it is not reset each time the content lambda adds or
            // removes the dialog.
            final SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, currentComposer, 6, 2);
            final State showNotEnoughPermissionsState = SnapshotStateKt.collectAsState(viewModel.getShowNotEnoughPermissionsDialog(), null, currentComposer, 0, 1);
            // Copies into final locals so the lambdas below see the resolved defaults.
            final Function0 function03 = function02;
            final TagSelectScreenViewModel viewModel2 = viewModel;
            // rememberComposableLambda with a fixed key keeps one holder per call site across
            // recompositions and swaps in the newly created block, so the holder passed on stays
            // the same object.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(928634132, true, new Function2() {
                @Override
                public Object invoke(Object obj2, Object obj3) {
                    a((Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void a(Composer composer3, int i9) {
                    if ((i9 & 3) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(928634132, i9, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.TagSelectScreen.<anonymous> (TagSelectScreen.kt:74)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    long containerColor;
                    // The panel layout uses the primary extended color for the bar, and the
                    // full-screen layout uses the secondary one. Separate replace groups keep each
                    // branch's composer slots apart.
                    if (inPanel) {
                        composer3.startReplaceGroup(1055211758);
                        containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer3, 6).getPrimary();
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(1055312942);
                        containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer3, 6).getSecondary();
                        composer3.endReplaceGroup();
                    }
                    TopAppBarColors topAppBarColors = topAppBarDefaults.j(containerColor, 0L, 0L, 0L, 0L, composer3, TopAppBarDefaults.$stable << 15, 30);
                    // AppBarKt.e receives the title from TagSelectSingletons, the confirm button
                    // built by TagSelectConfirmContent from onSelectedTags, the selected ids State
                    // and the close action, and the chosen colors.
                    AppBarKt.e(TagSelectSingletons.INSTANCE.getTitle(), null, ComposableLambdaKt.rememberComposableLambda(1045550810, true, new TagSelectConfirmContent(onSelectedTags, selectedTagIdsState, function03), composer3, 54), null, 0.0f, null, topAppBarColors, null, composer3, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, currentComposer, 54);
            ComposableLambda fab = ComposableLambdaKt.rememberComposableLambda(516923377, true, new Function2() {
                @Override
                public Object invoke(Object obj2, Object obj3) {
                    a((Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void a(Composer composer3, int i9) {
                    if ((i9 & 3) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(516923377, i9, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.TagSelectScreen.<anonymous> (TagSelectScreen.kt:102)");
                    }
                    composer3.startReplaceGroup(5004770);
                    // The click lambda is keyed on the view model instance, and the button label
                    // is the create_new_tag string.
                    boolean changed = composer3.changedInstance(viewModel2);
                    final TagSelectScreenViewModel tagSelectScreenViewModel2 = viewModel2;
                    Object objRememberedValue4 = composer3.rememberedValue();
                    if (changed || objRememberedValue4 == Composer.Companion.getEmpty()) {
                        objRememberedValue4 = new Function0() {
                            @Override
                            public final Object invoke() {
                                tagSelectScreenViewModel2.onFabClicked();
                                return Unit.INSTANCE;
                            }
                        };
                        composer3.updateRememberedValue(objRememberedValue4);
                    }
                    composer3.endReplaceGroup();
                    CreateGroupFabKt.CreateEntityFab(null, (Function0) objRememberedValue4, com.server.auditor.ssh.client.R.string.create_new_tag, composer3, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, currentComposer, 54);
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1411157975, true, new Function3() {
                @Override
                public Object invoke(Object obj2, Object obj3, Object obj4) {
                    a((PaddingValues) obj2, (Composer) obj3, ((Number) obj4).intValue());
                    return Unit.INSTANCE;
                }

                public final void a(PaddingValues innerPaddings, Composer composer3, int i9) {
                    // innerPaddings is compared only when the caller has not already settled its
                    // slot. (i9 & 19) == 18 then means the padding is unchanged and no rerun is
                    // forced, so the block may be skipped.
                    if ((i9 & 6) == 0) {
                        i9 = (composer3.changed(innerPaddings) ? 4 : 2) | i9;
                    }
                    if ((i9 & 19) == 18 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1411157975, i9, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.TagSelectScreen.<anonymous> (TagSelectScreen.kt:109)");
                    }
                    // A fresh bundle each pass tells TagsManagerFragment whether it sits in the
                    // panel. AndroidFragment takes it as the fragment's arguments, and
                    // rememberFragmentState keeps the fragment's saved state across
                    // recompositions.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isInPanel", inPanel);
                    // Applies the padding this content lambda receives on top of the caller's
                    // modifier.
                    Modifier modifierPadding = PaddingKt.padding(modifier, innerPaddings);
                    composer3.startReplaceableGroup(1765406104);
                    AndroidFragmentKt.AndroidFragment(TagsManagerFragment.class, modifierPadding, FragmentStateKt.rememberFragmentState(composer3, 0), bundle, EmptyFragmentCallback.INSTANCE, composer3, 0, 0);
                    composer3.endReplaceableGroup();
                    composer3.startReplaceGroup(1086862712);
                    // The dialog is composed only while the view model flag is true. Dropping it
                    // from composition on dismiss discards its local state, but the sheet state
                    // above persists.
                    if (TagSelectScreenKt.isCreateTagDialogShown(showCreateTagDialogState)) {
                        // With an editing model, its tag name fills the dialog. With no model or a
                        // null name, the dialog starts from an empty string.
                        TagSelectScreenViewModel.EditingTagModel editingTag = TagSelectScreenKt.editingTagModel(editingTagModelState);
                        String tagName = editingTag != null ? editingTag.getTagName() : null;
                        if (tagName == null) {
                            tagName = "";
                        }
                        String str = tagName;
                        composer3.startReplaceGroup(5004770);
                        boolean changed = composer3.changedInstance(viewModel2);
                        final TagSelectScreenViewModel tagSelectScreenViewModel2 = viewModel2;
                        Object objRememberedValue4 = composer3.rememberedValue();
                        if (changed || objRememberedValue4 == Composer.Companion.getEmpty()) {
                            objRememberedValue4 = new Function0() {
                                @Override
                                public final Object invoke() {
                                    tagSelectScreenViewModel2.dismissCreateTagDialog();
                                    return Unit.INSTANCE;
                                }
                            };
                            composer3.updateRememberedValue(objRememberedValue4);
                        }
                        composer3.endReplaceGroup();
                        SheetState dialogSheetState = sheetState;
                        composer3.startReplaceGroup(5004770);
                        boolean changed2 = composer3.changedInstance(viewModel2);
                        final TagSelectScreenViewModel tagSelectScreenViewModel3 = viewModel2;
                        Object objRememberedValue5 = composer3.rememberedValue();
                        if (changed2 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                            objRememberedValue5 = new Function1() {
                                @Override
                                public final Object invoke(Object obj2) {
                                    tagSelectScreenViewModel3.onConfirmCreateTag((String) obj2);
                                    return Unit.INSTANCE;
                                }
                            };
                            composer3.updateRememberedValue(objRememberedValue5);
                        }
                        composer3.endReplaceGroup();
                        // Dismiss and confirm both go back to the view model, and the confirm
                        // callback passes the entered name to onConfirmCreateTag.
                        CreateTagDialogKt.CreateTagDialog((Function0) objRememberedValue4, dialogSheetState, str, null, (Function1) objRememberedValue5, composer3, 0, 8);
                    }
                    composer3.endReplaceGroup();
                    // The permission dialog is shown while the view model's flag is true, and its
                    // dismiss action calls dismissNotEnoughPermissionsDialog.
                    if (TagSelectScreenKt.isNotEnoughPermissionsShown(showNotEnoughPermissionsState)) {
                        composer3.startReplaceGroup(5004770);
                        boolean changed3 = composer3.changedInstance(viewModel2);
                        final TagSelectScreenViewModel tagSelectScreenViewModel4 = viewModel2;
                        Object objRememberedValue6 = composer3.rememberedValue();
                        if (changed3 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                            objRememberedValue6 = new Function0() {
                                @Override
                                public final Object invoke() {
                                    tagSelectScreenViewModel4.dismissNotEnoughPermissionsDialog();
                                    return Unit.INSTANCE;
                                }
                            };
                            composer3.updateRememberedValue(objRememberedValue6);
                        }
                        composer3.endReplaceGroup();
                        NotEnoughPermissionsDialogKt.NotEnoughPermissionsDialog((Function0) objRememberedValue6, composer3, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, currentComposer, 54);
            // (changedFlags & 14) forwards the modifier's flags in bits 1 to 3, so an unchanged
            // modifier stays marked unchanged downstream.
            ScaffoldKt.a(modifier, topBar, null, null, fab, 0, 0L, 0L, null, content, currentComposer, (changedFlags & 14) | 805330992, 492);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass, the composer keeps the earlier output, and function1 is passed as
            // given to the restart lambda below.
            currentComposer.skipToGroupEnd();
            function12 = function1;
        }
        // The restart scope captures the resolved close action, route callback and view model, so
        // a later rerun of this function alone gets the same defaults.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = currentComposer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Function0 function04 = function02;
            final Function1<Object, Unit> function13 = function12;
            final TagSelectScreenViewModel tagSelectScreenViewModel2 = viewModel;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj2, Object obj3) {
                    return TagSelectScreenKt.recomposeTagSelectScreen(modifier, paddingValues, inPanel, chosenTagIds, l, function04, onSelectedTags, function13, tagSelectScreenViewModel2, i, i2, (Composer) obj2, ((Integer) obj3).intValue());
                }
            });
        }
    }

    /**
     * Called from the confirm click rather than during composition, so it returns whatever
     * selection the view model holds at that moment.
     */
    public static final List<Long> selectedTagIds(State<? extends List<Long>> state) {
        return state.getValue();
    }

    /**
     * Unboxes the Boolean from the view model flow. It is read in the content lambda, so a change
     * recomposes that lambda.
     */
    public static final boolean isCreateTagDialogShown(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * May return null, and the caller then falls back to an empty tag name.
     */
    public static final TagSelectScreenViewModel.EditingTagModel editingTagModel(State<TagSelectScreenViewModel.EditingTagModel> state) {
        return state.getValue();
    }

    public static final boolean isNotEnoughPermissionsShown(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * Adds the TagSelectRoute destination with no extra type map and no deep links. Entering uses
     * a scale-in and leaving by going back uses a scale-out. Moving on to another screen and later
     * returning to this one use fades.
     */
    public static final void registerTagSelectRoute(NavGraphBuilder navGraphBuilder, final NavHostController navController, final String navigationSuiteType) {
        Function1 function1 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return TagSelectScreenKt.enterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 function12 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return TagSelectScreenKt.exitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 function13 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return TagSelectScreenKt.popEnterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 function14 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return TagSelectScreenKt.popExitTransition((AnimatedContentTransitionScope) obj);
            }
        };

        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(HostsNavGraphRoute.TagSelectRoute.class), MapsKt.emptyMap(), CollectionsKt.emptyList(), function1, function12, function13, function14, null, ComposableLambdaKt.composableLambdaInstance(-679738792, true, new Function4() {
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                a((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }

            public final void a(AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-679738792, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerTagSelectRoute.<anonymous> (TagSelectScreen.kt:159)");
                }
                // Reads the typed route from the back stack entry, then gives TabletPanelWrapper a
                // content lambda. TagSelectRouteContent carries the suite type, the route and the
                // controller into that lambda.
                HostsNavGraphRoute.TagSelectRoute tagSelectRoute = (HostsNavGraphRoute.TagSelectRoute) androidx.navigation.e0_2.a(it, Reflection.getOrCreateKotlinClass(HostsNavGraphRoute.TagSelectRoute.class));
                String str = navigationSuiteType;
                TabletPanelWrapperKt.TabletPanelWrapper(str, ComposableLambdaKt.rememberComposableLambda(2095987635, true, new TagSelectRouteContent(str, tagSelectRoute, navController), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }));
    }

    /**
     * Target of the restart scope. updateChangedFlags(i | 1) sets bit 0, so the skip check fails
     * and the body runs while the defaults block is skipped. i2 is passed on unchanged, so the
     * same arguments stay defaulted.
     */
    private static final Unit recomposeTagSelectScreen(Modifier modifier, PaddingValues paddingValues, boolean z, List list, Long l, Function0 function0, Function1 function1, Function1 function12, TagSelectScreenViewModel tagSelectScreenViewModel, int i, int i2, Composer composer, int i3) {
        TagSelectScreen(modifier, paddingValues, z, list, l, function0, function1, function12, tagSelectScreenViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Used as the close action when function0 is defaulted.
     */
    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Used as the route callback when function1 is defaulted: the route is dropped and nothing
     * navigates.
     */
    private static final Unit ignoreRoute(Object it) {
        return Unit.INSTANCE;
    }

    private static final EnterTransition enterTransition(AnimatedContentTransitionScope composable) {
        return ScaleTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope composable) {
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    /**
     * Fades this screen back in when the screen above it is popped.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope composable) {
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope composable) {
        return ScaleTransitions.INSTANCE.getExitTransition();
    }
}
