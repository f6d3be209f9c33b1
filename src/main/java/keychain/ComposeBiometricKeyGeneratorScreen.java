/*
 * Shows the biometric key generator as a Compose screen around a hosted fragment, and registers it
 * as a navigation destination. registerGenerateRoute adds the destination with fade transitions;
 * its content reads the route from the back stack entry and hands it to RegisterRouteContent,
 * which calls BiometricKeyGeneratorScreen. That composable resolves its view model, feeds the view
 * model's generate-enabled flow into the top bar, and hosts GenerateBiometricKeyScreen in the
 * body. View-model events reach the caller's callbacks through handleViewModelEvent, while the top
 * bar's action button sends a CloseScreen action back to the view model. Each restart lambda
 * re-runs its composable with the force bit set.
 */
package keychain;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.fragments.sshkeys.GenerateBiometricKeyScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyGeneratorScreenViewModel;

import common.FragmentActionsEffect;

import components.TabletPanelWrapperKt;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.theme.ExtendedThemeAccessor;

/**
 * All members are static; the class only groups the composables and helpers below.
 */
public abstract class ComposeBiometricKeyGeneratorScreen {
    /**
     * Draws the top bar: a back button whose icon depends on isFromPicker and isInPanel, and an
     * action button that exists only while isGenerateEnabled is true. changed carries what the
     * caller already knows about each parameter, and dirty adds what this call learns by comparing
     * values itself, so the body can be skipped when nothing differs.
     */
    private static final void showTopAppBar(final boolean isGenerateEnabled, final Function0 onBackClick, final Function0 onActionClick, final boolean isFromPicker, final boolean isInPanel, Composer composer, final int changed) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(-1479950810);
        // Each parameter owns a three-bit slot of the flags, starting above bit 0. When the caller
        // left the lower two bits of a slot at zero (unknown), the composer compares the value
        // with the previous one and records 4 for different or 2 for same. For onBackClick the
        // same rule gives 32 or 16, and so on upward.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isGenerateEnabled) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onBackClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onActionClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(isFromPicker) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changed(isInPanel) ? 16384 : 8192;
        }
        // The masked value equals 9362 only when bit 0, the force bit, is clear and each of the
        // five slots reports same or static. Example: if only isGenerateEnabled changed, its slot
        // holds 4 instead of 2, the comparison fails and the bar is rebuilt. The body also runs
        // whenever the composer is not skipping.
        if ((dirty & 9363) != 9362 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1479950810, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar (ComposeBiometricKeyGeneratorScreen.kt:130)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // The two branches use different replace-group keys, so flipping isInPanel swaps the
            // slot group instead of reusing the other branch's slots. Inside a panel the primary
            // top bar background is used; outside it, the secondary one.
            if (isInPanel) {
                startRestartGroup.startReplaceGroup(-1374930644);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(startRestartGroup, 6).getTopBarBackground();
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-1374845332);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(startRestartGroup, 6).getTopBarBackgroundSecondary();
                startRestartGroup.endReplaceGroup();
            }
            TopAppBarColors topAppBarColors = topAppBarDefaults.j(containerColor, 0L, 0L, 0L, 0L, startRestartGroup, TopAppBarDefaults.$stable << 15, 30);
            // The navigation slot is a remembered lambda that wraps onBackClick in a click handler
            // and shows an IconButton whose icon comes from BackIconContent.
            AppBarKt.e(BiometricKeyGeneratorComposables.INSTANCE.getTitleLambda(), null, ComposableLambdaKt.rememberComposableLambda(713040288, true, new Function2() {
                public final void invoke(Composer composer2, int i3) {
                    if ((i3 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(713040288, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:148)");
                    }
                    // The wrapper is rebuilt only when onBackClick differs from the last
                    // composition or nothing has been stored yet. Otherwise the IconButton
                    // receives the same instance and can skip.
                    composer2.startReplaceGroup(5004770);
                    boolean changedInstance = composer2.changed(onBackClick);
                    final Function0 backClick = onBackClick;
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new Function0() {
                            public final Unit invoke() {
                                backClick.invoke();
                                return Unit.INSTANCE;
                            }
                        };
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer2.endReplaceGroup();
                    // The icon lambda is remembered under the same key that BackIconContent uses
                    // for its trace, and a BackIconContent carrying the current flags is supplied
                    // on each run. 196608 marks the button's content parameter as static.
                    IconButtonKt.IconButton(onClick, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1110610461, true, new BackIconContent(isFromPicker, isInPanel), composer2, 54), composer2, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), ComposableLambdaKt.rememberComposableLambda(-146909481, true, new Function3() {
                // The actions slot, run in the app bar's RowScope.
                public final void invoke(RowScope topAppBar, Composer composer2, int i3) {
                    Intrinsics.checkNotNullParameter(topAppBar, "$this$TopAppBar");
                    if ((i3 & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-146909481, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:160)");
                    }
                    // When generation is disabled nothing is emitted, so the save button is absent
                    // rather than shown disabled.
                    if (isGenerateEnabled) {
                        // Same remember pattern as the back handler, keyed on onActionClick
                        // instead.
                        composer2.startReplaceGroup(5004770);
                        boolean changedInstance = composer2.changed(onActionClick);
                        final Function0 actionClick = onActionClick;
                        Object rememberedValue = composer2.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new Function0() {
                                public final Unit invoke() {
                                    actionClick.invoke();
                                    return Unit.INSTANCE;
                                }
                            };
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        composer2.endReplaceGroup();
                        // The action icon is a shared lambda from
                        // BiometricKeyGeneratorComposables, not a per-call instance.
                        IconButtonKt.IconButton(onClick, null, false, null, null, BiometricKeyGeneratorComposables.INSTANCE.getSaveButtonLambda(), composer2, 196608, 30);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), 0.0f, null, topAppBarColors, null, startRestartGroup, 3462, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own. The
        // registered lambda re-enters showTopAppBar with the captured arguments.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return recomposeTopAppBar(isGenerateEnabled, onBackClick, onActionClick, isFromPicker, isInPanel, changed, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Re-entry point for recomposition. OR-ing 1 into changed sets the force bit, so the skip test
     * fails and the bar is redrawn even when every parameter is unchanged.
     */
    private static final Unit recomposeTopAppBar(boolean isGenerateEnabled, Function0 onBackClick, Function0 onActionClick, boolean isFromPicker, boolean isInPanel, int changed, Composer composer, int force) {
        showTopAppBar(isGenerateEnabled, onBackClick, onActionClick, isFromPicker, isInPanel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Main screen. Each bit of defaults marks a parameter the caller omitted, one bit per
     * parameter position: 2 isFromPicker, 4 isInPanel, 8 modifier, 16 onBackClick, 32
     * onDataChanged, 64 onNavigateToKeyEdit, 128 viewModel. Only isFromPicker, modifier and
     * viewModel receive replacement values in the defaults block. For the others, a set bit only
     * marks their slot as static without comparing.
     */
    public static final void BiometricKeyGeneratorScreen(final String funnelId, boolean isFromPicker, final boolean isInPanel, final Modifier modifier, final Function0 onBackClick, final Function0 onDataChanged, final Function1 onNavigateToKeyEdit, final BiometricKeyGeneratorScreenViewModel viewModel, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(funnelId, "funnelId");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(onNavigateToKeyEdit, "onNavigateToKeyEdit");
        Composer startRestartGroup = composer.startRestartGroup(1935260018);
        int pickerDefault = defaults & 2;
        // An omitted isFromPicker is marked static (48) here and is set to false later in the
        // defaults block.
        if (pickerDefault != 0) {
            dirty = changed | 48;
        } else if ((changed & 48) == 0) {
            dirty = (startRestartGroup.changed(isFromPicker) ? 32 : 16) | changed;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(isInPanel) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        // An omitted modifier is marked static (3072) without comparing; it is replaced by
        // Modifier.Companion later.
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(onBackClick) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= startRestartGroup.changedInstance(onDataChanged) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= startRestartGroup.changedInstance(onNavigateToKeyEdit) ? 1048576 : 524288;
        }
        BiometricKeyGeneratorScreenViewModel viewModel2;
        // When the view model will be defaulted, its slot is recorded as same (4194304) without
        // comparing, since the argument is replaced below anyway.
        if ((changed & 12582912) == 0) {
            int viewModelFlag;
            if ((defaults & 128) == 0) {
                viewModel2 = viewModel;
                viewModelFlag = startRestartGroup.changedInstance(viewModel) ? 8388608 : 4194304;
            } else {
                viewModel2 = viewModel;
                viewModelFlag = 4194304;
            }
            dirty |= viewModelFlag;
        } else {
            viewModel2 = viewModel;
        }
        // Skips only when the force bit is clear and each slot from isFromPicker through viewModel
        // reports same or static.
        if ((dirty & 4793489) != 4793488 || !startRestartGroup.getSkipping()) {
            // Default values are computed inside a defaults group so that a forced restart can
            // skip them.
            startRestartGroup.startDefaults();
            // On a forced restart whose stored defaults are still valid, the defaults group is
            // skipped. The values passed in by recomposeScreen, which are the ones resolved on the
            // first run, are kept.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 128) != 0) {
                    // 0xfe3fffff zeroes the three viewModel bits, marking the view model as
                    // unknown because its value came from the default rather than from the caller.
                    dirty &= 0xfe3fffff;
                }
            } else {
                if (pickerDefault != 0) {
                    isFromPicker = false;
                }
                modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
                if ((defaults & 128) != 0) {
                    // The default view model is looked up from the nearest ViewModelStoreOwner in
                    // composition. If there is no owner, the screen fails with
                    // IllegalStateException.
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that supply default creation extras pass them to the factory; all
                    // other owners use CreationExtras.Empty.
                    CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    viewModel2 = (BiometricKeyGeneratorScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(BiometricKeyGeneratorScreenViewModel.class), current, null, null, defaultViewModelCreationExtras, startRestartGroup, 0, 0);
                    // After defaulting, the view model slot is cleared for the same reason as in
                    // the skipped branch.
                    dirty &= 0xfe3fffff;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1935260018, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeBiometricKeyGeneratorScreen (ComposeBiometricKeyGeneratorScreen.kt:54)");
            }
            BiometricKeyGeneratorScreenViewModel.Companion.attach(viewModel2);
            // The returned State is read only inside the top bar lambda, through
            // isGenerateEnabled.
            State collectAsState = l4.a_2.b(viewModel2.isGenerateButtonEnabled(), null, null, null, startRestartGroup, 0, 7);
            iu.a0_2 fragmentActions = viewModel2.getFragmentActions();
            startRestartGroup.startReplaceGroup(-1224400529);
            // The event handler captures all four of onBackClick, onDataChanged,
            // onNavigateToKeyEdit and isFromPicker. It is therefore rebuilt when any of their
            // slots was recorded as different; same or static slots keep the stored handler.
            boolean handlerInvalid = ((dirty & 57344) == 16384) | ((dirty & 458752) == 131072) | ((dirty & 3670016) == 1048576) | ((dirty & 112) == 32);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (handlerInvalid || rememberedValue == Composer.Companion.getEmpty()) {
                final boolean fromPicker = isFromPicker;
                rememberedValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return handleViewModelEvent(onBackClick, onDataChanged, onNavigateToKeyEdit, fromPicker, (BiometricKeyGeneratorScreenViewModel.ViewModelEvent) obj);
                    }
                };
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function1 eventHandler = (Function1) rememberedValue;
            startRestartGroup.endReplaceGroup();
            // Each action emitted by the view model's fragment actions is delivered to
            // eventHandler, which casts it to ViewModelEvent.
            FragmentActionsEffect.observeFragmentActions(fragmentActions, null, eventHandler, startRestartGroup, 0, 1);
            startRestartGroup.startReplaceGroup(5004770);
            // The action-button handler depends only on the view model instance, so it is rebuilt
            // only when the resolved view model changes.
            boolean viewModelChanged = startRestartGroup.changedInstance(viewModel2);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (viewModelChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                final BiometricKeyGeneratorScreenViewModel actionViewModel = viewModel2;
                rememberedValue2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return sendCloseScreenAction(actionViewModel);
                    }
                };
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            final Function0 onActionClick = (Function0) rememberedValue2;
            startRestartGroup.endReplaceGroup();
            // These final copies let the inner lambdas capture the isFromPicker and modifier
            // values as they stand after defaulting.
            final boolean topBarFromPicker = isFromPicker;
            final Modifier contentModifier = modifier2;
            Function2 topBar = new Function2() {
                public final void invoke(Composer composer2, int i13) {
                    if ((i13 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1431324370, i13, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeBiometricKeyGeneratorScreen.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:92)");
                    }
                    // Passing 0 as changed leaves every parameter unknown, so showTopAppBar
                    // compares each value itself. Because the State is read inside this lambda, a
                    // change in the enabled flag invalidates this lambda's scope.
                    showTopAppBar(isGenerateEnabled(collectAsState), onBackClick, onActionClick, topBarFromPicker, isInPanel, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            };
            final boolean contentFromPicker = topBarFromPicker;
            // The trailing flags shift the modifier's slot down nine bits into the first parameter
            // slot, since the modifier is the first argument here, and mark the two lambdas as
            // static. Example: a modifier recorded as different holds 2048; shifting by 9 gives 4,
            // and masking with 0xe keeps 4, so the first slot reads different.
            ScaffoldKt.a(contentModifier, ComposableLambdaKt.rememberComposableLambda(-1431324370, true, topBar, startRestartGroup, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(984402115, true, new Function3() {
                public final void invoke(PaddingValues paddingValues, Composer composer2, int i13) {
                    Intrinsics.checkNotNullParameter(paddingValues, "innerPaddings");
                    // The padding is compared with its last value only when the caller left its
                    // slot unknown. The body is then skipped only when the padding is unchanged
                    // and no recompose is forced.
                    if ((i13 & 6) == 0) {
                        i13 |= composer2.changed(paddingValues) ? 4 : 2;
                    }
                    if ((i13 & 19) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(984402115, i13, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeBiometricKeyGeneratorScreen.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:101)");
                    }
                    // The two flags reach the fragment only through its arguments bundle, under
                    // these two keys.
                    Bundle bundle = new Bundle();
                    boolean fromPicker = contentFromPicker;
                    boolean inPanel = isInPanel;
                    bundle.putBoolean("is_from_key_picker", fromPicker);
                    bundle.putBoolean("isInPanel", inPanel);
                    // The Scaffold's inner padding is applied here, so the fragment fills the
                    // space below the top bar.
                    Modifier fillMaxSize = SizeKt.fillMaxSize$default(PaddingKt.padding(Modifier.Companion, paddingValues), 0.0f, 1, null);
                    composer2.startReplaceableGroup(1765406104);
                    // AndroidFragment instantiates the fragment class with this bundle. Its state
                    // is remembered across recompositions, and the update callback does nothing.
                    AndroidFragmentKt.AndroidFragment(GenerateBiometricKeyScreen.class, fillMaxSize, FragmentStateKt.rememberFragmentState(composer2, 0), bundle, NoOpFragmentConsumer.instance, composer2, 0, 0);
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), startRestartGroup, dirty >> 9 & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // These write-backs make the restart lambda below capture the defaulted isFromPicker
            // and modifier, not the raw arguments.
            isFromPicker = contentFromPicker;
            modifier2 = contentModifier;
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // These captured values work together with the force bit and the original defaults
            // mask. On a restart the defaults group is skipped, so the view model resolved on the
            // first run is reused instead of being looked up again.
            final boolean restartFromPicker = isFromPicker;
            final Modifier restartModifier = modifier2;
            final BiometricKeyGeneratorScreenViewModel restartViewModel = viewModel2;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return recomposeScreen(funnelId, restartFromPicker, isInPanel, restartModifier, onBackClick, onDataChanged, onNavigateToKeyEdit, restartViewModel, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Unboxes the collected flag for the top bar.
     */
    private static final boolean isGenerateEnabled(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * Maps each view-model event to the caller's callbacks. Close calls onBackClick and then
     * onDataChanged. EditKey builds an EditBiometricKeyRoute, navigates to it, and then calls
     * onDataChanged. Any other event type throws NoWhenBranchMatchedException.
     */
    private static final Unit handleViewModelEvent(Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit, boolean isFromPicker, BiometricKeyGeneratorScreenViewModel.ViewModelEvent viewModelEvent) {
        Intrinsics.checkNotNullParameter(viewModelEvent, "it");
        if (Intrinsics.areEqual(viewModelEvent, BiometricKeyGeneratorScreenViewModel.ViewModelEvent.Close.INSTANCE)) {
            onBackClick.invoke();
            onDataChanged.invoke();
        } else if (viewModelEvent instanceof BiometricKeyGeneratorScreenViewModel.ViewModelEvent.EditKey) {
            BiometricKeyGeneratorScreenViewModel.ViewModelEvent.EditKey editKey = (BiometricKeyGeneratorScreenViewModel.ViewModelEvent.EditKey) viewModelEvent;
            SshKeyDBModel sshKeyDBModel = editKey.getItem().getSshKeyDBModel();
            // Each field is read through a null check on the key's database model. Example: with
            // no model, the route gets a null id and empty label, public key and datetime.
            // Certificate and editability still come from the event, and isFromPicker comes from
            // the caller.
            Long valueOf = sshKeyDBModel != null ? Long.valueOf(sshKeyDBModel.getIdInDatabase()) : null;
            SshKeyDBModel sshKeyDBModel2 = editKey.getItem().getSshKeyDBModel();
            String label = sshKeyDBModel2 != null ? sshKeyDBModel2.getLabel() : null;
            String str = "";
            if (label == null) {
                label = "";
            }
            SshKeyDBModel sshKeyDBModel3 = editKey.getItem().getSshKeyDBModel();
            String publicKey = sshKeyDBModel3 != null ? sshKeyDBModel3.getPublicKey() : null;
            if (publicKey == null) {
                publicKey = "";
            }
            SshKeyDBModel sshKeyDBModel4 = editKey.getItem().getSshKeyDBModel();
            String datetime = sshKeyDBModel4 != null ? sshKeyDBModel4.getDatetime() : null;
            if (datetime != null) {
                str = datetime;
            }
            onNavigateToKeyEdit.invoke(new KeychainNavGraphRoute.EditBiometricKeyRoute(valueOf, label, publicKey, str, editKey.getItem().getCertificate(), editKey.isEditable(), isFromPicker));
            onDataChanged.invoke();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called by the top bar action button; it forwards a CloseScreen action to the view model
     * rather than invoking any navigation callback itself.
     */
    private static final Unit sendCloseScreenAction(BiometricKeyGeneratorScreenViewModel biometricKeyGeneratorScreenViewModel) {
        biometricKeyGeneratorScreenViewModel.sendComposeAction(BiometricKeyGeneratorScreenViewModel.ComposeAction.CloseScreen.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for BiometricKeyGeneratorScreen. OR-ing 1 forces the body to run, and the
     * original defaults mask is passed on unchanged.
     */
    private static final Unit recomposeScreen(String funnelId, boolean isFromPicker, boolean isInPanel, Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit, BiometricKeyGeneratorScreenViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        BiometricKeyGeneratorScreen(funnelId, isFromPicker, isInPanel, modifier, onBackClick, onDataChanged, onNavigateToKeyEdit, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registers the GenerateBiometricKeyRoute destination on the graph being built. The four
     * transition factories all return fades: enter and pop-enter share the enter fade, while exit
     * and pop-exit share the exit fade. No type map or deep links are supplied.
     */
    public static final void registerGenerateRoute(NavGraphBuilder navGraphBuilder, final NavHostController navController, final String navigationSuiteType, final Function0 onDataChanged, final Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerGenerateBiometricKeyRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Function1 enterTransitionFactory = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return enterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 exitTransitionFactory = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return exitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popEnterTransitionFactory = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return popEnterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popExitTransitionFactory = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return popExitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        // Destination content, created once per registration and invoked with each back stack
        // entry shown for this route.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1080810783, true, new Function4() {
            public final void invoke(AnimatedContentScope composableScope, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
                Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1080810783, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateBiometricKeyRoute.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:184)");
                }
                // The cast requires the result to be a GenerateBiometricKeyRoute; any other type
                // fails with ClassCastException.
                KeychainNavGraphRoute.GenerateBiometricKeyRoute generateBiometricKeyRoute = (KeychainNavGraphRoute.GenerateBiometricKeyRoute) androidx.navigation.e0_2.a(navBackStackEntry, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateBiometricKeyRoute.class));
                String suiteType = navigationSuiteType;
                // The wrapper receives the suite type. Its content is RegisterRouteContent, which
                // builds the screen from the route and wires up navigation.
                TabletPanelWrapperKt.TabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(72977510, true, new RegisterRouteContent(generateBiometricKeyRoute, suiteType, navController, dismissDetailPane, onDataChanged), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        });
        Map map = MapsKt.emptyMap();
        List list = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateBiometricKeyRoute.class), map, list, enterTransitionFactory, exitTransitionFactory, popEnterTransitionFactory, popExitTransitionFactory, null, content);
    }

    /**
     * Each transition factory ignores its scope apart from the null check and returns a shared
     * fade from FadeTransitions.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope<NavBackStackEntry> animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition enterTransition(AnimatedContentTransitionScope<NavBackStackEntry> animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope<NavBackStackEntry> animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope<NavBackStackEntry> animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }
}
