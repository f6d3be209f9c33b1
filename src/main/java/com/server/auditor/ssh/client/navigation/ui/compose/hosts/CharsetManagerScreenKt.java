/*
 * Builds a charset picker screen and registers it as a destination in a navigation graph.
 * registerCharsetManagerRoute adds a composable destination for
 * HostsNavGraphRoute.CharsetManagerRoute with fade transitions. Its content reads the route,
 * decides from the navigation suite type whether the screen sits in a panel, and calls
 * ComposeCharsetManagerScreen with a back callback and a result callback. That screen resolves its
 * view model, copies the route values into it, draws a top bar with a back button, and hosts
 * CharsetManagerFragment inside a Scaffold. When the fragment reports a charset, the result
 * callback stores it and the route's purpose in the saved state of the entry returned by the
 * controller's B(), and only after that does the back callback leave the screen.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.j2_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.e0_2;
import androidx.navigation.r1_2;
import androidx.navigation.compose.r_2;

import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import animation.AnimatedContentScope;

import charset.CharsetManagerFragment;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import ui.compose.components.TabletPanelWrapper;

import androidx.lifecycle.viewmodel.CreationExtras;

import fragment.AndroidFragmentKt;
import fragment.FragmentStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;

import layout.PaddingValues;

import listeners.OnCharsetSelectedListener;

import material.AppBarKt;
import material.IconButtonKt;
import material.ScaffoldKt;
import material.TopAppBarColors;
import material.TopAppBarDefaults;

import navigationsuite.NavigationSuiteType;

import app.theme.ExtendedThemeAccessor;

import ui.Modifier;

import viewmodel.LocalViewModelStoreOwner;
import viewmodel.ViewModelKt;

import java.util.List;
import java.util.Map;

/**
 * Holds only static members: two public entry points (the screen composable and the route
 * registration), a private restart helper and four private transition factories.
 */
public abstract class CharsetManagerScreenKt {

    /**
     * Draws the charset screen. In changed, each parameter owns a three-bit slot starting at bit
     * 1: modifier 6, inPanel 48, initialCharset 384, defaultCharset 3072, onNavigateBack 24576,
     * onResult 196608, viewModel 1572864. Bits 1, 2, 4, 8, 16, 32 and 64 of defaultFlags ask for
     * defaults in the same order. Only modifier (bit 1) and viewModel (bit 64) actually get
     * default values below. initialCharset is not null-checked, but defaultCharset and both
     * callbacks must be non-null.
     */
    public static final void ComposeCharsetManagerScreen(
            Modifier modifier,
            boolean inPanel,
            String initialCharset,
            String defaultCharset,
            Function0<Unit> onNavigateBack,
            Function1<? super String, Unit> onResult,
            CharsetManagerScreenViewModel charsetManagerScreenViewModel,
            Composer composer,
            int changed,
            int defaultFlags) {
        // dirty starts as the caller's flags, and each block below fills one parameter's slot when
        // the caller left it zero.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(defaultCharset, "defaultCharset");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Composer restartComposer = composer.g(-234206071);
        int useDefaultModifier = defaultFlags & 1;
        Modifier currentModifier = modifier;
        // When a parameter is defaulted, its slot is set to its full mask (6 for modifier) without
        // any comparison, so it never counts as changed.
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // This is the first write to dirty, so it assigns changed together with the new slot
            // bits instead of OR-ing them in.
            dirty = (restartComposer.T(currentModifier) ? 4 : 2) | changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.a(inPanel) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.T(initialCharset) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.T(defaultCharset) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.E(onNavigateBack) ? 16384 : 8192;
        }
        if ((defaultFlags & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.E(onResult) ? 131072 : 65536;
        }
        CharsetManagerScreenViewModel viewModel = charsetManagerScreenViewModel;
        // The view model slot has no early default branch. When bit 64 of defaultFlags is set, the
        // slot becomes 524288 whether or not E() would report the passed instance.
        if ((1572864 & changed) == 0) {
            dirty |= (defaultFlags & 64) == 0 && restartComposer.E(charsetManagerScreenViewModel) ? 1048576 : 524288;
        }
        // 599187 keeps bit 0 plus the low bit of every slot (1+2+16+128+1024+8192+65536+524288),
        // and the body is skipped only when the result is 599186. For example, a modifier slot of
        // 4 leaves 4 & 2 = 0, the comparison fails, and the body runs. Slots of 2 or 6 both pass.
        if ((dirty & 599187) == 599186 && restartComposer.h()) {
            restartComposer.K();
        } else {
            restartComposer.F();
            // Default values are resolved on this branch. The else branch calls K() and resolves
            // nothing, so modifier and viewModel keep the values passed in.
            if ((changed & 1) == 0 || restartComposer.M()) {
                if (useDefaultModifier != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaultFlags & 64) != 0) {
                    // Resolving the default view model needs an owner from the composition locals,
                    // so composing without one fails with IllegalStateException.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Uses the owner's own default creation extras when it offers them, and
                    // otherwise falls back to the empty extras.
                    CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    viewModel = (CharsetManagerScreenViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(CharsetManagerScreenViewModel.class), owner, null, null,
                            defaultViewModelCreationExtras, restartComposer, 0, 0);
                    // -3670017 is the complement of 3670016 (524288 + 1048576 + 2097152). It
                    // clears bits 19 to 21, the view model slot, because the value now comes from
                    // here and not from the caller.
                    dirty &= -3670017;
                }
            } else {
                restartComposer.K();
                if ((defaultFlags & 64) != 0) {
                    // The slot is cleared on this branch too, so both paths leave the same dirty
                    // bits whenever the view model is defaulted.
                    dirty &= -3670017;
                }
            }
            restartComposer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(-234206071, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen (ComposeCharsetManagerScreen.kt:45)");
            }
            // Runs on every pass through the body, so the view model always holds the latest
            // inPanel and charset arguments. register is called before the setters.
            CharsetManagerScreenViewModel.Companion.register(viewModel);
            viewModel.setInPanel(inPanel);
            viewModel.setInitialCharset(initialCharset);
            viewModel.setDefaultCharset(defaultCharset);
            // The top bar lambda reads inPanel and onNavigateBack straight from the enclosing
            // parameters.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(1992742477, true, new Function2() {
                public final void RenderContent(Composer topBarComposer, int changedFlags) {
                    // Skipping needs bit 0 clear and bit 1 set, and also needs h() to hold.
                    if ((changedFlags & 3) == 2 && topBarComposer.h()) {
                        topBarComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(1992742477, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous> (ComposeCharsetManagerScreen.kt:54)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    long containerColor;
                    // Panel mode uses the panel background color, and full-screen mode uses the
                    // normal background. Each choice sits in its own U()/O() group with its own
                    // key.
                    if (inPanel) {
                        topBarComposer.U(753305877);
                        containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(topBarComposer, 6).getPanelBackground();
                        topBarComposer.O();
                    } else {
                        topBarComposer.U(753407061);
                        containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(topBarComposer, 6).getBackground();
                        topBarComposer.O();
                    }
                    // Only the container color is supplied. The four other color arguments are
                    // passed as 0L.
                    TopAppBarColors topAppBarColors = topAppBarDefaults.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, topBarComposer, TopAppBarDefaults.$stable << 15, 30);
                    AppBarKt.TopAppBar(ComposeCharsetManagerSingletons.instance.getTitleLambda(), null, ComposableLambdaKt.rememberComposableLambda(17658695, true, new Function2() {

                        public final void RenderNavigationIcon(Composer iconComposer, int iconChangedFlags) {
                            if ((iconChangedFlags & 3) == 2 && iconComposer.h()) {
                                iconComposer.K();
                                return;
                            }
                            if (ComposerKt.J()) {
                                ComposerKt.R(17658695, iconChangedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous>.<anonymous> (ComposeCharsetManagerScreen.kt:71)");
                            }
                            // The click lambda is cached with C() and s(). It is rebuilt only when
                            // T(onNavigateBack) reports true or the cached value equals
                            // Composer.a.a(), so a new back callback replaces the old one.
                            iconComposer.U(5004770);
                            boolean callbackChanged = iconComposer.T(onNavigateBack);
                            Object onClick = iconComposer.C();
                            if (callbackChanged || onClick == Composer.a.a()) {
                                onClick = new Function0() {
                                    @Override
                                    public final Object invoke() {
                                        onNavigateBack.invoke();
                                        return Unit.INSTANCE;
                                    }
                                };
                                iconComposer.s(onClick);
                            }
                            iconComposer.O();
                            // The back button runs the cached click lambda and takes its icon
                            // content from ComposeCharsetManagerSingletons.
                            IconButtonKt.IconButton((Function0) onClick, null, false, null, null, ComposeCharsetManagerSingletons.instance.getBackIconLambda(), iconComposer, 196608, 30);
                            if (ComposerKt.J()) {
                                ComposerKt.Q();
                            }
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            RenderNavigationIcon((Composer) obj, ((Number) obj2).intValue());
                            return Unit.INSTANCE;
                        }
                    }, topBarComposer, 54), null, 0.0f, null, topAppBarColors, null, topBarComposer, 390, 186);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    RenderContent((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // A final copy of the resolved modifier is kept so the content lambda can capture it.
            final Modifier scaffoldModifier = currentModifier;
            // Only the modifier slot (dirty & 14, bits 1 to 3) of this screen's flags is forwarded
            // to Scaffold, OR-ed with fixed flags for the top bar and content arguments.
            ScaffoldKt.Scaffold(currentModifier, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1914576168, true, new Function3() {

                // Forwards the charset picked in the fragment to the caller, then leaves the screen.
                private static final Unit attachCharsetListener(Function1 onResultCallback, Function0 onNavigateBackCallback, CharsetManagerFragment fragment) {
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    // The result callback runs before the back callback. This lets the route's
                    // saveCharsetResult reach B() before popBackStackOrDismiss calls T().
                    fragment.setOnCharsetSelectedListener(new OnCharsetSelectedListener() {
                        @Override
                        public void onCharsetSelected(String charset) {
                            onResultCallback.invoke(charset);
                            onNavigateBackCallback.invoke();
                        }
                    });
                    return Unit.INSTANCE;
                }

                public final void RenderScaffoldContent(PaddingValues innerPaddings, Composer contentComposer, int changedFlags) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // Fills the slot for innerPaddings: 4 when T() reports true, and 2 otherwise.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= contentComposer.T(innerPaddings) ? 4 : 2;
                    }
                    // 19 masks bits 0, 1 and 4. A value of 18 means bit 0 is clear and the low
                    // bits of both slots are set.
                    if ((changedFlags & 19) == 18 && contentComposer.h()) {
                        contentComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-1914576168, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous> (ComposeCharsetManagerScreen.kt:81)");
                    }
                    // The fragment container reuses the screen's modifier with the scaffold's
                    // inner padding applied, so the top bar does not cover the fragment.
                    Modifier fragmentModifier = SizeKt.f(PaddingKt.h(scaffoldModifier, innerPaddings), 0.0f, 1, null);
                    contentComposer.U(-1633490746);
                    // Both callbacks are compared, and the update lambda is rebuilt when either
                    // changes. This way the listener attached to the fragment always calls the
                    // newest callbacks.
                    boolean callbacksChanged = contentComposer.T(onResult) | contentComposer.T(onNavigateBack);
                    Object onUpdate = contentComposer.C();
                    if (callbacksChanged || onUpdate == Composer.a.a()) {
                        onUpdate = new Function1() {
                            @Override
                            public final Object invoke(Object fragment) {
                                return attachCharsetListener(onResult, onNavigateBack, (CharsetManagerFragment) fragment);
                            }
                        };
                        contentComposer.s(onUpdate);
                    }
                    Function1 onFragmentUpdate = (Function1) onUpdate;
                    contentComposer.O();
                    contentComposer.B(1765406104);
                    // CharsetManagerFragment gets Bundle.EMPTY as its arguments. The remembered
                    // update lambda attaches the selection listener to the fragment instance.
                    AndroidFragmentKt.AndroidFragment(CharsetManagerFragment.class, fragmentModifier, FragmentStateKt.rememberFragmentState(contentComposer, 0), Bundle.EMPTY, onFragmentUpdate, contentComposer, 0, 0);
                    contentComposer.S();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    RenderScaffoldContent((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, (dirty & 14) | 805306416, 508);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // When j() returns a scope, a restart lambda is registered. It re-invokes the screen with
        // the already resolved modifier and view model.
        ScopeUpdateScope scopeUpdateScope = restartComposer.j();
        if (scopeUpdateScope != null) {
            final Modifier modifier2 = currentModifier;
            final CharsetManagerScreenViewModel viewModel2 = viewModel;
            scopeUpdateScope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // The original changed and defaultFlags are passed, so a restart still sees
                    // bit 64 set for a defaulted view model.
                    return CharsetManagerScreenKt.recomposeCharsetManagerScreen(modifier2, inPanel, initialCharset, defaultCharset, onNavigateBack, onResult, viewModel2, changed, defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry point. It ignores its last argument, sets bit 0 in changed before passing it
     * through j2_2.a, and returns Unit.
     */
    private static final Unit recomposeCharsetManagerScreen(Modifier modifier, boolean inPanel, String initialCharset,
                                                           String defaultCharset, Function0 onNavigateBack, Function1 onResult,
                                                           CharsetManagerScreenViewModel charsetManagerScreenViewModel, int changed,
                                                           int defaultFlags, Composer composer, int force) {
        ComposeCharsetManagerScreen(modifier, inPanel, initialCharset, defaultCharset, onNavigateBack, onResult, charsetManagerScreenViewModel, composer, j2_2.a(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Registers the destination. navigationSuiteType decides panel mode, and dismissDetailPane is
     * the fallback when there is nothing to go back to.
     */
    public static final void registerCharsetManagerRoute(NavGraphBuilder builder, r1_2 navController,
                                                         String navigationSuiteType, Function0<Unit> dismissDetailPane) {
        Intrinsics.checkNotNullParameter(builder, "$this$registerCharsetManagerRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-681183126, true, new Function4() {
            public final void RenderComposable(AnimatedContentScope composable, NavBackStackEntry navBackStackEntry,
                                               Composer routeComposer, int changedFlags) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.J()) {
                    ComposerKt.R(-681183126, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerCharsetManagerRoute.<anonymous> (ComposeCharsetManagerScreen.kt:105)");
                }
                // The typed route object is read from the back stack entry through e0_2.a using
                // the route class. Its initial charset, default charset and select purpose feed
                // the screen and the result.
                final HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute = (HostsNavGraphRoute.CharsetManagerRoute) e0_2.a(navBackStackEntry, Reflection.getOrCreateKotlinClass(HostsNavGraphRoute.CharsetManagerRoute.class));
                final String str = navigationSuiteType;
                TabletPanelWrapper.TabletPanelWrapper(str, ComposableLambdaKt.rememberComposableLambda(2141568559, true, new Function3() {

                    public final void RenderRouteContent(String it, Composer panelComposer, int panelChangedFlags) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        if ((panelChangedFlags & 17) == 16 && panelComposer.h()) {
                            panelComposer.K();
                            return;
                        }
                        if (ComposerKt.J()) {
                            ComposerKt.R(2141568559, panelChangedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerCharsetManagerRoute.<anonymous>.<anonymous> (ComposeCharsetManagerScreen.kt:107)");
                        }
                        Modifier fillModifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
                        // Panel mode is on only when the suite type equals the panel type. It
                        // decides both the top bar color and the view model's inPanel value.
                        boolean inPanel = NavigationSuiteType.equalsImpl0(str, NavigationSuiteType.Companion.getPanelType());
                        String initialCharset = charsetManagerRoute.getInitialCharset();
                        String defaultCharset = charsetManagerRoute.getDefaultCharset();
                        final r1_2 navController2 = navController;
                        final Function0<Unit> function0 = dismissDetailPane;
                        panelComposer.U(-1633490746);
                        // The back lambda is rebuilt when E(navController) or T(dismissDetailPane)
                        // reports true, or when nothing is cached yet.
                        boolean backChanged = panelComposer.E(navController2) | panelComposer.T(function0);
                        Object onNavigateBack = panelComposer.C();
                        if (backChanged || onNavigateBack == Composer.a.a()) {
                            onNavigateBack = new Function0() {
                                @Override
                                public final Object invoke() {
                                    return popBackStackOrDismiss(navController2, function0);
                                }
                            };
                            panelComposer.s(onNavigateBack);
                        }
                        panelComposer.O();
                        final r1_2 navController3 = navController;
                        final HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute2 = charsetManagerRoute;
                        panelComposer.U(-1633490746);
                        // The result lambda depends on the controller and the route, so it is
                        // rebuilt when either compares different.
                        boolean resultChanged = panelComposer.E(navController3) | panelComposer.E(charsetManagerRoute2);
                        Object onResult = panelComposer.C();
                        if (resultChanged || onResult == Composer.a.a()) {
                            onResult = new Function1() {
                                @Override
                                public final Object invoke(Object obj) {
                                    return saveCharsetResult(navController3, charsetManagerRoute2, (String) obj);
                                }
                            };
                            panelComposer.s(onResult);
                        }
                        panelComposer.O();
                        // Passes a null view model with defaultFlags 64 so the screen resolves one
                        // itself. changed is 6, so the modifier slot is pre-filled and not
                        // compared.
                        CharsetManagerScreenKt.ComposeCharsetManagerScreen(fillModifier, inPanel, initialCharset, defaultCharset, (Function0) onNavigateBack, (Function1) onResult, null, panelComposer, 6, 64);
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                    }

                    private static final Unit popBackStackOrDismiss(r1_2 navController2, Function0 dismissDetailPane2) {
                        // When B() returns an entry, T() is called. Otherwise the detail pane is
                        // dismissed. The back action always does exactly one of the two.
                        if (navController2.B() != null) {
                            navController2.T();
                        } else {
                            dismissDetailPane2.invoke();
                        }
                        return Unit.INSTANCE;
                    }

                    // Hands the chosen charset and its purpose back to the previous back stack entry.
                    private static final Unit saveCharsetResult(r1_2 navController2, HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute2, String charset) {
                        // With no entry or no saved state handle, nothing is stored.
                        NavBackStackEntry previousEntry = navController2.B();
                        if (previousEntry != null) {
                            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
                            if (savedStateHandle != null) {
                                // A null charset leaves CHARSET_RESULT_KEY untouched, but
                                // CHARSET_PURPOSE_KEY is still written. For example, choosing
                                // "UTF-8" writes both keys, while a null selection writes only the
                                // route's select purpose.
                                if (charset != null) {
                                    savedStateHandle.set("CHARSET_RESULT_KEY", charset);
                                }
                                savedStateHandle.set("CHARSET_PURPOSE_KEY", charsetManagerRoute2.getSelectPurpose());
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2, Object obj3) {
                        // The panel lambda receives the boxed suite type and unwraps it with
                        // unboxImpl before rendering.
                        RenderRouteContent(((NavigationSuiteType) obj).unboxImpl(), (Composer) obj2, ((Number) obj3).intValue());
                        return Unit.INSTANCE;
                    }
                }, routeComposer, 54), routeComposer, 48);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                RenderComposable((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        });
        // The destination declares no custom argument types and no deep links.
        Map typeMap = MapsKt.emptyMap();
        List deepLinks = CollectionsKt.emptyList();
        // The four transition factories are passed in the order enter, exit, pop enter, pop exit.
        // The argument before content is null.
        r_2.a(builder, Reflection.getOrCreateKotlinClass(HostsNavGraphRoute.CharsetManagerRoute.class), typeMap, deepLinks, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return CharsetManagerScreenKt.enterTransition((AnimatedContentTransitionScope) obj);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return CharsetManagerScreenKt.exitTransition((AnimatedContentTransitionScope) obj);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return CharsetManagerScreenKt.popEnterTransition((AnimatedContentTransitionScope) obj);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return CharsetManagerScreenKt.popExitTransition((AnimatedContentTransitionScope) obj);
            }
        }, null, content);
    }

    /**
     * Forward entry and back entry share the same fade-in from FadeTransitions.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    /**
     * Forward exit uses the shared fade-out.
     */
    private static final ExitTransition exitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    /**
     * Returning to this screen uses the same fade-in as opening it.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    /**
     * Leaving by back navigation uses the same fade-out as a forward exit.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }
}
