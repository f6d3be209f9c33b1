/*
 * Builds the known-host detail screen and registers its navigation destination.
 * registerViewKnownHostRoute adds a fading composable destination for ViewKnownHostRoute, and its
 * content puts ViewKnownHostContent inside TabletPanelWrapper, which then calls
 * KnownHostInfoViewScreen. That composable takes or resolves a view model and pushes inPanel and
 * the host loaded by local id into it. It routes the view model's fragment actions to a
 * host-editor handler and lays out a Scaffold with KnownHostInfoViewerTopBar on top and
 * KnownHostInfoFragment as the body. Both composables register restart lambdas so Compose can
 * re-run each one alone with the same resolved arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute;

import app.hosts.KnownHostInfoFragment;

import app.theme.ExtendedThemeAccessor;

import d1.ComposableLambda;
import d1.ComposableLambdaKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.common.FragmentActionsBinder;

import i1.Modifier;

import i4.AndroidFragmentKt;
import i4.FragmentStateKt;

import java.util.List;
import java.util.Map;

import app.di.AppComponents;

import o0.AppBarKt;
import o0.IconButtonKt;
import o0.ScaffoldKt;
import o0.TopAppBarColors;
import o0.TopAppBarDefaults;

import androidx.lifecycle.viewmodel.CreationExtras;

import p.AnimatedContentScope;

import p4.LocalViewModelStoreOwner;
import p4.ViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import st.Function4;

import ui.compose.components.TabletPanelWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import x.PaddingValues;

/**
 * Holds only static members.
 */
public abstract class ComposeKnownHostInfoViewScreen {

    /**
     * Follows the Compose flag convention. changed packs three bits per parameter after a force
     * bit at bit 0. Each set bit in defaults marks a parameter left at its default: 1 modifier, 2
     * inPanel, 4 knownHostId, 0x20 onBack, 0x40 onEvent, 0x80 onShowHostEditorRequest, 0x100
     * viewModel. A defaulted onBack or onEvent becomes a remembered no-op, and a defaulted
     * viewModel comes from LocalViewModelStoreOwner.
     */
    public static final void KnownHostInfoViewScreen(
            Modifier modifier,
            final boolean inPanel,
            final long knownHostId,
            final Function0 onDataChanged,
            final Function0 onFinishFlow,
            Function0 onBack,
            Function1 onEvent,
            final Function1 onShowHostEditorRequest,
            KnownHostInfoViewScreenViewModel viewModel,
            Composer composer,
            final int changed,
            final int defaults
    ) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(onFinishFlow, "onFinishFlow");
        Intrinsics.checkNotNullParameter(onShowHostEditorRequest, "onShowHostEditorRequest");
        Composer restartComposer = composer.startRestartGroup(-1649604046);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier has its slot marked Static (0b011 shifted by 1 gives 6), so it
            // counts as unchanged in the skip check.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // When the caller gave no certainty, the composer compares the value: 4 (Different) or
            // 2 (Same) in the modifier's slot. The same pattern repeats below at each parameter's
            // 3-bit offset. For example, inPanel at bit 4 gives 32 or 16.
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // knownHostId sits at bit 7, giving 256 for Different or 128 for Same.
            dirty |= restartComposer.changed(knownHostId) ? 256 : 128;
        }
        int onBackDefault = defaults & 0x20;
        Function0 currentOnBack;
        if (onBackDefault != 0) {
            dirty |= 0x30000;
            currentOnBack = onBack;
        } else if ((0x30000 & changed) == 0) {
            currentOnBack = onBack;
            // Lambdas are compared with changedInstance, which tests identity. A fresh lambda from
            // the caller on each composition therefore reads as Different.
            dirty |= restartComposer.changedInstance(onBack) ? 131072 : 65536;
        } else {
            currentOnBack = onBack;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            // onShowHostEditorRequest occupies bits 22 to 24, so 8388608 means Different and
            // 4194304 means Same.
            dirty |= restartComposer.changedInstance(onShowHostEditorRequest) ? 8388608 : 4194304;
        }
        KnownHostInfoViewScreenViewModel currentViewModel;
        // The viewModel slot is bits 25 to 27. A defaulted viewModel is marked Same (33554432) so
        // skipping stays possible. A supplied one is compared by instance.
        if ((0x6000000 & changed) == 0) {
            int viewModelBits;
            if ((defaults & 0x100) == 0) {
                currentViewModel = viewModel;
                if (restartComposer.changedInstance(viewModel)) {
                    viewModelBits = 67108864;
                } else {
                    viewModelBits = 33554432;
                }
            } else {
                currentViewModel = viewModel;
                viewModelBits = 33554432;
            }
            dirty |= viewModelBits;
        } else {
            currentViewModel = viewModel;
        }
        Function1 currentOnEvent;
        // Mask 0x2410093 selects the force bit plus the low Same bit of modifier, inPanel,
        // knownHostId, onBack, onShowHostEditorRequest and viewModel. The expected value 37814418
        // is the mask minus bit 0, so the body is skipped only when all six read Same and
        // recomposition is not forced.
        if ((dirty & 0x2410093) == 37814418 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            currentOnEvent = onEvent;
        } else {
            // startDefaults and endDefaults bracket the default-value work, so a forced restart
            // can tell whether the earlier results are still usable.
            restartComposer.startDefaults();
            // On a forced restart with valid defaults, the defaults group is skipped and the
            // earlier values are kept. A defaulted viewModel then has its flag bits cleared again,
            // matching the first pass.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x100) != 0) {
                    // 0xf1ffffff clears bits 25 to 27, setting the viewModel slot to Uncertain
                    // because the instance came from the store, not the caller.
                    dirty &= 0xf1ffffff;
                }
                currentOnEvent = onEvent;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (onBackDefault != 0) {
                    // The no-op is stored in the slot table on first composition and read back
                    // afterwards. It keeps the same identity, so it does not make later
                    // changedInstance checks report Different.
                    restartComposer.startReplaceGroup(1849434622);
                    Object rememberedOnBack = restartComposer.rememberedValue();
                    if (rememberedOnBack == Composer.Companion.getEmpty()) {
                        rememberedOnBack = new Function0() {
                            @Override
                            public Object invoke() {
                                return defaultOnBack();
                            }
                        };
                        restartComposer.updateRememberedValue(rememberedOnBack);
                    }
                    currentOnBack = (Function0) rememberedOnBack;
                    restartComposer.endReplaceGroup();
                }
                if ((defaults & 0x40) != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object rememberedOnEvent = restartComposer.rememberedValue();
                    if (rememberedOnEvent == Composer.Companion.getEmpty()) {
                        rememberedOnEvent = new Function1() {
                            @Override
                            public Object invoke(Object it) {
                                return defaultOnEvent(it);
                            }
                        };
                        restartComposer.updateRememberedValue(rememberedOnEvent);
                    }
                    currentOnEvent = (Function1) rememberedOnEvent;
                    restartComposer.endReplaceGroup();
                } else {
                    currentOnEvent = onEvent;
                }
                if ((defaults & 0x100) != 0) {
                    // Without an owner, composition stops with IllegalStateException. Owners with
                    // a default factory pass their creation extras on; all others get
                    // CreationExtras.Empty.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // The store is keyed by the view model class, so repeated compositions under
                    // the same owner get the same instance.
                    currentViewModel = (KnownHostInfoViewScreenViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(KnownHostInfoViewScreenViewModel.class),
                            viewModelStoreOwner, null, null, creationExtras, restartComposer, 0, 0);
                    dirty &= 0xf1ffffff;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1649604046, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreen (ComposeKnownHostInfoViewScreen.kt:50)");
            }
            // These calls run on every composition that is not skipped, before the fragment is
            // placed. The view model always holds the latest inPanel flag and a KnownHost wrapping
            // the item that getKnownHosts().getItemByLocalId returns for knownHostId.
            KnownHostInfoViewScreenViewModel.Companion.bind(currentViewModel);
            currentViewModel.setInPanel(inPanel);
            currentViewModel.setKnownHost(new KnownHost(AppComponents.get().getKnownHosts().getItemByLocalId(knownHostId)));
            var fragmentActions = currentViewModel.getFragmentActions();
            restartComposer.startReplaceGroup(5004770);
            // Mask 0x1c00000 is the 3-bit slot of onShowHostEditorRequest, and 8388608 there means
            // Different. The handler is rebuilt only when that callback changed or nothing was
            // remembered yet.
            boolean editorRequestChanged = (0x1c00000 & dirty) == 8388608;
            Object rememberedValue = restartComposer.rememberedValue();
            if (editorRequestChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function1() {
                    @Override
                    public Object invoke(Object it) {
                        return handleEvent(onShowHostEditorRequest, (KnownHostInfoViewScreenViewModel.Event) it);
                    }
                };
                restartComposer.updateRememberedValue(rememberedValue);
            }
            Function1 onFragmentAction = (Function1) rememberedValue;
            restartComposer.endReplaceGroup();
            // Fragment actions from the view model go to the handler above, which accepts only
            // ShowHostEditorRequest events (see handleEvent).
            FragmentActionsBinder.bindFragmentActions(fragmentActions, null, onFragmentAction, restartComposer, 0, 1);
            // Captured after defaults are resolved, so the top bar receives the remembered no-op
            // when the caller gave no onBack.
            final Function0 topBarOnBack = currentOnBack;
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-721221138, true, new Function2() {
                public final void renderTopBar(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-721221138, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreen.<anonymous> (ComposeKnownHostInfoViewScreen.kt:68)");
                    }
                    ComposeKnownHostInfoViewScreen.KnownHostInfoViewerTopBar(inPanel, topBarOnBack, innerComposer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    renderTopBar((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            final Modifier contentModifier = Modifier.Companion;
            // Only the modifier, top bar and content are supplied, and defaults mask 508 leaves
            // the other Scaffold parameters at their defaults. The flags forward the modifier's
            // bits (dirty & 0xe) and mark both lambdas Static with 0x30000030.
            ScaffoldKt.Scaffold(currentModifier, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1694505347, true, new Function3() {
                public final void renderContent(PaddingValues innerPaddings, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    if ((innerChanged & 6) == 0) {
                        innerChanged |= innerComposer.changed(innerPaddings) ? 4 : 2;
                    }
                    // Mask 0x13 with value 18 means not forced, bit 1 (the padding reads Same)
                    // set, and bit 4 set; only then is the body skipped.
                    if ((innerChanged & 0x13) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1694505347, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreen.<anonymous> (ComposeKnownHostInfoViewScreen.kt:74)");
                    }
                    // The scaffold padding is applied to the fragment, so the fragment sits
                    // below the top bar.
                    Modifier fragmentModifier = SizeKt.fillMaxWidth$default(PaddingKt.padding(contentModifier, innerPaddings), 0.0F, 1, null);
                    innerComposer.startReplaceableGroup(1765406104);
                    // The fragment gets an empty Bundle and a remembered fragment state, and
                    // EmptyFragmentConsumer makes the update step do nothing. Nothing reaches the
                    // fragment through arguments or that callback.
                    AndroidFragmentKt.AndroidFragment(KnownHostInfoFragment.class, fragmentModifier, FragmentStateKt.rememberFragmentState(innerComposer, 0), Bundle.EMPTY, EmptyFragmentConsumer.INSTANCE, innerComposer, 0, 0);
                    innerComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    renderContent((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda passes the values resolved here: the remembered default onBack and
        // onEvent and the chosen view model. A restart therefore does not rebuild them, while the
        // original changed and defaults flags are reused.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Modifier restartModifier = currentModifier;
            final Function0 restartOnBack = currentOnBack;
            final Function1 restartOnEvent = currentOnEvent;
            final KnownHostInfoViewScreenViewModel restartViewModel = currentViewModel;
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return restartKnownHostInfoViewScreen(restartModifier, inPanel, knownHostId, onDataChanged, onFinishFlow, restartOnBack, restartOnEvent, onShowHostEditorRequest, restartViewModel, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Default onBack: does nothing.
     */
    private static final Unit defaultOnBack() {
        return Unit.INSTANCE;
    }

    /**
     * Default onEvent: does nothing, but still rejects a null argument.
     */
    private static final Unit defaultOnEvent(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Any event other than ShowHostEditorRequest throws NoWhenBranchMatchedException. For that
     * event, the event's known-host id is passed to onShowHostEditorRequest.
     */
    private static final Unit handleEvent(Function1 onShowHostEditorRequest, KnownHostInfoViewScreenViewModel.Event it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof KnownHostInfoViewScreenViewModel.Event.ShowHostEditorRequest)) {
            throw new NoWhenBranchMatchedException();
        }
        onShowHostEditorRequest.invoke(((KnownHostInfoViewScreenViewModel.Event.ShowHostEditorRequest) it).getKnownHostId());
        return Unit.INSTANCE;
    }

    /**
     * Setting bit 0 with changed | 1 before updateChangedFlags forces the body to run instead of
     * skipping. The force argument itself is not read.
     */
    private static final Unit restartKnownHostInfoViewScreen(Modifier modifier, boolean inPanel, long knownHostId, Function0 onDataChanged, Function0 onFinishFlow, Function0 onBack, Function1 onEvent, Function1 onShowHostEditorRequest, KnownHostInfoViewScreenViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        KnownHostInfoViewScreen(modifier, inPanel, knownHostId, onDataChanged, onFinishFlow, onBack, onEvent, onShowHostEditorRequest, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Top app bar with the title from KnownHostInfoViewScreenSingletons and a back button. inPanel
     * chooses both the container colour (the selected top bar colour in a panel, the normal one
     * otherwise) and, through BackIconContent, the icon. In defaults, bit 0 is inPanel and bit 1
     * is onBack; a defaulted onBack becomes a remembered no-op.
     */
    public static final void KnownHostInfoViewerTopBar(
            final boolean inPanel,
            Function0 onBack,
            Composer composer,
            final int changed,
            final int defaults
    ) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(2104928928);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(inPanel) ? 4 : 2) | changed;
        }
        int onBackDefault = defaults & 2;
        Function0 currentOnBack;
        if (onBackDefault != 0) {
            dirty |= 0x30;
            currentOnBack = onBack;
        } else if ((changed & 0x30) == 0) {
            currentOnBack = onBack;
            dirty |= restartComposer.changedInstance(onBack) ? 32 : 16;
        } else {
            currentOnBack = onBack;
        }
        // Mask 0x13 with value 18 requires no force bit, inPanel Same (bit 1) and onBack Same (bit
        // 4).
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (onBackDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object rememberedOnBack = restartComposer.rememberedValue();
                if (rememberedOnBack == Composer.Companion.getEmpty()) {
                    rememberedOnBack = new Function0() {
                        @Override
                        public Object invoke() {
                            return defaultTopBarOnBack();
                        }
                    };
                    restartComposer.updateRememberedValue(rememberedOnBack);
                }
                currentOnBack = (Function0) rememberedOnBack;
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2104928928, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewerTopBar (ComposeKnownHostInfoViewScreen.kt:87)");
            }
            TopAppBarDefaults appBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // Each colour branch has its own replace-group key, so toggling inPanel swaps the
            // group's slots instead of reading stale ones.
            if (inPanel) {
                restartComposer.startReplaceGroup(1415431858);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(restartComposer, 6).getSelectedTopBarColor();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1415517170);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(restartComposer, 6).getTopBarColor();
                restartComposer.endReplaceGroup();
            }
            // Only the container colour is set; defaults mask 30 leaves the four other colour
            // values at their defaults.
            TopAppBarColors topBarColors = appBarDefaults.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, restartComposer, TopAppBarDefaults.$stable << 15, 30);
            final Function0 navigationOnBack = currentOnBack;
            // Only the title, navigation icon and colours are passed; defaults mask 186 keeps the
            // remaining TopAppBar parameters at their defaults.
            AppBarKt.TopAppBar(KnownHostInfoViewScreenSingletons.INSTANCE.getTitle(), null, ComposableLambdaKt.rememberComposableLambda(1723828198, true, new Function2() {
                private static final Unit invokeOnBack(Function0 onBackAction) {
                    onBackAction.invoke();
                    return Unit.INSTANCE;
                }

                public final void renderNavigationIcon(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1723828198, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewerTopBar.<anonymous> (ComposeKnownHostInfoViewScreen.kt:105)");
                    }
                    innerComposer.startReplaceGroup(5004770);
                    // The click lambda is rebuilt only when navigationOnBack changed, so
                    // IconButton keeps a stable onClick otherwise. Clicking runs the callback
                    // through invokeOnBack.
                    boolean onBackChanged = innerComposer.changed(navigationOnBack);
                    final Function0 clickOnBack = navigationOnBack;
                    Object rememberedClick = innerComposer.rememberedValue();
                    if (onBackChanged || rememberedClick == Composer.Companion.getEmpty()) {
                        rememberedClick = new Function0() {
                            @Override
                            public Object invoke() {
                                return invokeOnBack(clickOnBack);
                            }
                        };
                        innerComposer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    innerComposer.endReplaceGroup();
                    // 196608 (0x30000) marks the icon content lambda Static, and defaults mask 30
                    // leaves the button's parameters 1 to 4 at their defaults.
                    IconButtonKt.IconButton(onClick, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(1727191875, true, new BackIconContent(inPanel), innerComposer, 54), innerComposer,
                            196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    renderNavigationIcon((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, 0.0F, null, topBarColors, null, restartComposer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // As with the screen, a restart re-runs the top bar with the resolved onBack and the
        // original flags.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Function0 restartOnBack = currentOnBack;
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return restartKnownHostInfoViewerTopBar(inPanel, restartOnBack, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Default onBack for the top bar: does nothing.
     */
    private static final Unit defaultTopBarOnBack() {
        return Unit.INSTANCE;
    }

    /**
     * The force bit is set with changed | 1, so the restarted call does not skip.
     */
    private static final Unit restartKnownHostInfoViewerTopBar(boolean inPanel, Function0 onBack, int changed, int defaults, Composer composer, int force) {
        KnownHostInfoViewerTopBar(inPanel, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registers the destination for ViewKnownHostRoute with fade transitions for push and pop, an
     * empty type map and no deep links. Each visit renders ViewKnownHostContent inside
     * TabletPanelWrapper with the suite type, the ViewKnownHostRoute obtained from the back-stack
     * entry, onDataChanged, dismissDetailPane and navController.
     */
    public static final void registerViewKnownHostRoute(
            NavGraphBuilder navGraphBuilder,
            final NavHostController navController,
            final String navigationSuiteType,
            final Function0 onDataChanged,
            final Function0 dismissDetailPane
    ) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerViewKnownHostRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Function1 enterTransition = new Function1() {
            @Override
            public Object invoke(Object obj) {
                return enterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 exitTransition = new Function1() {
            @Override
            public Object invoke(Object obj) {
                return exitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popEnterTransition = new Function1() {
            @Override
            public Object invoke(Object obj) {
                return popEnterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popExitTransition = new Function1() {
            @Override
            public Object invoke(Object obj) {
                return popExitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        // Created once at registration, outside composition; every visit to the destination
        // invokes the same instance.
        ComposableLambda routeContent = ComposableLambdaKt.composableLambdaInstance(-1033643709, true, new Function4() {
            public final void renderRoute(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1033643709, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.registerViewKnownHostRoute.<anonymous> (ComposeKnownHostInfoViewScreen.kt:131)");
                }
                KnownHostsNavGraphRoute.ViewKnownHostRoute route = (KnownHostsNavGraphRoute.ViewKnownHostRoute) androidx.navigation.e0_2.a(navBackStackEntry,
                        Reflection.getOrCreateKotlinClass(KnownHostsNavGraphRoute.ViewKnownHostRoute.class));
                String suiteType = navigationSuiteType;
                // A new ViewKnownHostContent is built per composition, so it always holds the
                // current route and callbacks. 48 marks the wrapped lambda Static.
                TabletPanelWrapper.TabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(1196013086, true, new ViewKnownHostContent(suiteType, route, onDataChanged, dismissDetailPane, navController), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                renderRoute((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        });
        Map typeMap = MapsKt.emptyMap();
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(navGraphBuilder,
                Reflection.getOrCreateKotlinClass(KnownHostsNavGraphRoute.ViewKnownHostRoute.class), typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, routeContent);
    }

    /**
     * Push and pop use the same fade pair, so forward and back navigation look alike.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }
}
