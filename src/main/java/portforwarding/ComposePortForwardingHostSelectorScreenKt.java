/*
 * Shows the port-forwarding host picker as a Compose scaffold around a hosted
 * PortForwardingHostSelector fragment, and registers the navigation route that opens it.
 * registerIntermediateHostSelectorRoute adds IntermediateHostSelectorRoute with fade transitions
 * and, for each back stack entry, wraps IntermediateHostSelectorRouteContent in
 * TabletPanelWrapper; that content then calls ComposePortForwardingHostSelectorScreen. The screen
 * registers its view model, passes inPanel to it and collects its fragment actions, and a
 * HostSelected event calls onHostSelected with the id and then onBack. The top bar shows the
 * choose-the-host title with the back callback, while the body builds the fragment's argument
 * bundle from wizardData.
 */
package portforwarding;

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
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.e0_2;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingHostSelector;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingHostSelectorScreenViewModel;

import common.FragmentActionsCollector;

import d1.ComposableLambda;
import d1.ComposableLambdaKt;

import i1.Modifier;

import i4.AndroidFragmentKt;
import i4.FragmentStateKt;

import interactors.HistoryDeletedItemLastIdInteractor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import et.CollectionsKt;
import et.MapsKt;
import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import st.Function4;
import tt.Intrinsics;
import tt.Reflection;

import l2.StringResources_androidKt;

import o0.ScaffoldKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import p.AnimatedContentScope;

import p4.LocalViewModelStoreOwner;

import ui.compose.components.TabletPanelWrapper;

import x.PaddingValues;

/**
 * Holds only static members: the screen composable, its two no-op defaults, the route registration
 * and the lambdas those use.
 */
public abstract class ComposePortForwardingHostSelectorScreenKt {
    /**
     * changed and defaults are bitmasks: defaults bits 1, 2, 4, 8, 16 and 32 mark modifier,
     * inPanel, wizardData, onBack, onHostSelected and viewModel as defaulted, and each parameter
     * owns a three-bit slot in dirty starting at bits 1, 4, 7, 10, 13 and 16.
     */
    public static final void ComposePortForwardingHostSelectorScreen(Modifier modifier, final boolean inPanel, final PortForwardingWizardData wizardData, Function0<Unit> onBack, Function1<? super Long, Unit> onHostSelected, PortForwardingHostSelectorScreenViewModel viewModel, Composer composer, final int changed, final int defaults) {
        // dirty starts as the caller's changed mask and gets one result per slot; for the modifier
        // that is 6 when defaulted, 4 when T() returns true and 2 when it returns false.
        int dirty = changed;
        Intrinsics.f(wizardData, "wizardData");
        Composer startedComposer = composer.g(-26201957);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier fills its slot with 6, which keeps bit 1 set and so still
            // passes the skip test below.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (startedComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            // inPanel and wizardData are never replaced later; a set defaults bit only fills their
            // slot with 48 or 384.
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startedComposer.a(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startedComposer.E(wizardData) ? 256 : 128;
        }
        int onBackDefault = defaults & 8;
        Function0<Unit> currentOnBack;
        if (onBackDefault != 0) {
            dirty |= 3072;
            currentOnBack = onBack;
        } else if ((changed & 3072) == 0) {
            currentOnBack = onBack;
            dirty |= startedComposer.E(onBack) ? 2048 : 1024;
        } else {
            currentOnBack = onBack;
        }
        int onHostSelectedDefault = defaults & 16;
        Function1<? super Long, Unit> currentOnHostSelected;
        if (onHostSelectedDefault != 0) {
            dirty |= 24576;
            currentOnHostSelected = onHostSelected;
        } else if ((changed & 24576) == 0) {
            currentOnHostSelected = onHostSelected;
            dirty |= startedComposer.E(onHostSelected) ? 16384 : 8192;
        } else {
            currentOnHostSelected = onHostSelected;
        }
        PortForwardingHostSelectorScreenViewModel currentViewModel;
        // The viewModel slot is filled only when the caller left bits 196608 clear; a defaulted
        // view model always records 65536, whatever the argument is.
        if ((196608 & changed) == 0) {
            int viewModelFlag;
            if ((defaults & 32) == 0) {
                currentViewModel = viewModel;
                if (startedComposer.E(viewModel)) {
                    viewModelFlag = 131072;
                } else {
                    viewModelFlag = 65536;
                }
            } else {
                currentViewModel = viewModel;
                viewModelFlag = 65536;
            }
            dirty |= viewModelFlag;
        } else {
            currentViewModel = viewModel;
        }
        // Skip when no parameter changed and the composer allows skipping
        if ((74899 & dirty) == 74898 && startedComposer.h()) {
            startedComposer.K();
        } else {
            startedComposer.F();
            // When bit 0 of changed is set and M() returns false, defaults are not recomputed; the
            // view model's slot is cleared only if viewModel is defaulted.
            if ((changed & 1) != 0 && !startedComposer.M()) {
                startedComposer.K();
                dirty = (defaults & 32) != 0 ? dirty & -458753 : dirty;
            } else {
                // Otherwise each defaulted parameter is replaced: Modifier.Companion for the
                // modifier, remembered no-op lambdas for the two callbacks and a view model from
                // LocalViewModelStoreOwner.
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (onBackDefault != 0) {
                    // A new lambda is built and handed to s() only when C() yields
                    // Composer.Companion.a(); any other value from C() is reused as the callback.
                    startedComposer.U(1849434622);
                    Object rememberedOnBack = startedComposer.C();
                    if (rememberedOnBack == Composer.Companion.a()) {
                        rememberedOnBack = new Function0() {
                            public final Object a() {
                                return ComposePortForwardingHostSelectorScreenKt.emptyAction();
                            }
                        };
                        startedComposer.s(rememberedOnBack);
                    }
                    currentOnBack = (Function0) rememberedOnBack;
                    startedComposer.O();
                }
                if (onHostSelectedDefault != 0) {
                    startedComposer.U(1849434622);
                    Object rememberedOnHostSelected = startedComposer.C();
                    if (rememberedOnHostSelected == Composer.Companion.a()) {
                        rememberedOnHostSelected = new Function1() {
                            public final Object invoke(Object obj) {
                                return ComposePortForwardingHostSelectorScreenKt.ignoreSelectedHostId(((Long) obj).longValue());
                            }
                        };
                        startedComposer.s(rememberedOnHostSelected);
                    }
                    currentOnHostSelected = (Function1) rememberedOnHostSelected;
                    startedComposer.O();
                }
                if ((defaults & 32) != 0) {
                    // Throws IllegalStateException when the owner is null; extras come from the
                    // owner's default creation extras when it implements
                    // HasDefaultViewModelProviderFactory, and otherwise CreationExtras.Empty is
                    // used.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.a.c(startedComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    currentViewModel = (PortForwardingHostSelectorScreenViewModel) p4.d_2.b(Reflection.b(PortForwardingHostSelectorScreenViewModel.class), owner, null, null, extras, startedComposer, 0, 0);
                    // -458753 is the complement of 458752 (7 << 16), so this clears exactly the
                    // viewModel slot bits 16 to 18.
                    dirty &= -458753;
                }
            }
            startedComposer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(-26201957, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingHostSelectorScreen (ComposePortForwardingHostSelectorScreen.kt:37)");
            }
            // Runs on every composition that is not skipped: the view model is registered and
            // given the current inPanel before its fragment actions are read.
            PortForwardingHostSelectorScreenViewModel.Companion.register(currentViewModel);
            currentViewModel.setInPanel(inPanel);
            iu.a0_2 fragmentActions = currentViewModel.getFragmentActions();
            startedComposer.U(-1633490746);
            // 57344 is 7 << 13 and 7168 is 7 << 10, so the event lambda is rebuilt when the
            // onHostSelected slot reads 16384 or the onBack slot reads 2048, for example dirty
            // 18432 (16384 + 2048) rebuilds it, while dirty 9216 (8192 + 1024) with a stored
            // lambda reuses it.
            boolean invalid = ((57344 & dirty) == 16384) | ((dirty & 7168) == 2048);
            Object rememberedOnEvent = startedComposer.C();
            if (invalid || rememberedOnEvent == Composer.Companion.a()) {
                final Function1<? super Long, Unit> eventOnHostSelected = currentOnHostSelected;
                final Function0<Unit> eventOnBack = currentOnBack;
                rememberedOnEvent = new Function1() {
                    public final Object invoke(Object obj) {
                        return ComposePortForwardingHostSelectorScreenKt.PortForwardingHostSelectorScreen$lambda$2$lambda$1$lambda$0(eventOnHostSelected, eventOnBack, (PortForwardingHostSelectorScreenViewModel.Event) obj);
                    }
                };
                startedComposer.s(rememberedOnEvent);
            }
            Function1 onEvent = (Function1) rememberedOnEvent;
            startedComposer.O();
            // Every event from fragmentActions goes to onEvent, which forwards it to the handler
            // below together with the current callbacks.
            FragmentActionsCollector.collectActions(fragmentActions, null, onEvent, startedComposer, 0, 1);
            final Function0<Unit> titleOnBack = currentOnBack;
            // Top bar content: skipped when (flags & 3) == 2 and h() returns true; otherwise
            // PortForwardingTopBar receives false, inPanel, the choose_the_host string and the
            // current back callback.
            ComposableLambda titleBar = ComposableLambdaKt.d(492084831, true, new Function2() {
                public final void invoke(Composer composer2, int flags) {
                    if ((flags & 3) == 2 && composer2.h()) {
                        composer2.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(492084831, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingHostSelectorScreen.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:53)");
                    }
                    String title = StringResources_androidKt.b(R.string.choose_the_host, composer2, 6);
                    PortForwardingTopBarKt.PortForwardingTopBar(false, inPanel, title, titleOnBack, composer2, 0, 1);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override // kotlin.jvm.functions.Function2
                public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54);
            final Modifier contentModifier = currentModifier;
            // Body content of ScaffoldKt.a: innerPaddings fills slot bits 1 to 2 with 4 or 2, and
            // the body is skipped when (flags & 19) == 18 and h() returns true.
            ScaffoldKt.a(currentModifier, titleBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.d(2134674922, true, new Function3() {
                public final void invoke(PaddingValues innerPaddings, Composer composer2, int flags) {
                    Intrinsics.f(innerPaddings, "innerPaddings");
                    if ((flags & 6) == 0) {
                        flags |= composer2.T(innerPaddings) ? 4 : 2;
                    }
                    if ((flags & 19) == 18 && composer2.h()) {
                        composer2.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(2134674922, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingHostSelectorScreen.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:60)");
                    }
                    // The fragment's arguments are wizardData passed through
                    // HistoryDeletedItemLastIdInteractor.Builder and toBundle; the non-null check
                    // throws if toBundle returns null.
                    Bundle bundle = new HistoryDeletedItemLastIdInteractor.Builder(wizardData).build().toBundle();
                    Intrinsics.e(bundle, "toBundle(...)");
                    // The caller's modifier is first padded with innerPaddings through PaddingKt.h
                    // and then passed through SizeKt.f.
                    Modifier fillModifier = SizeKt.f(PaddingKt.h(contentModifier, innerPaddings), 0.0f, 1, null);
                    composer2.B(1765406104);
                    // Passes the PortForwardingHostSelector class, the padded modifier, the bundle
                    // and NoOpFragmentCallback to AndroidFragmentKt.a, bracketed by B() and S()
                    // with group key 1765406104.
                    AndroidFragmentKt.a(PortForwardingHostSelector.class, fillModifier, FragmentStateKt.b(composer2, 0), bundle, NoOpFragmentCallback.INSTANCE, composer2, 0, 0);
                    composer2.S();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override // kotlin.jvm.functions.Function3
                public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54), startedComposer, dirty & 14 | 805306416, 508);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // When j() returns a scope, it gets a lambda that reruns the screen through
        // PortForwardingHostSelectorScreenWrapper with the resolved modifier, callbacks and view
        // model and the original masks.
        ScopeUpdateScope updateScope = startedComposer.j();
        if (updateScope != null) {
            final Modifier restartModifier = currentModifier;
            final Function0<Unit> restartOnBack = currentOnBack;
            final Function1<? super Long, Unit> restartOnHostSelected = currentOnHostSelected;
            final PortForwardingHostSelectorScreenViewModel restartViewModel = currentViewModel;
            updateScope.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return ComposePortForwardingHostSelectorScreenKt.PortForwardingHostSelectorScreenWrapper(restartModifier, inPanel, wizardData, restartOnBack, restartOnHostSelected, restartViewModel, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Default onBack: does nothing and returns Unit.
     */
    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default onHostSelected: drops the id and returns Unit.
     */
    private static final Unit ignoreSelectedHostId(long hostId) {
        return Unit.INSTANCE;
    }

    /**
     * Registers the intermediate host selector destination on navGraphBuilder; navController,
     * navigationSuiteType and dismissDetailPane are captured for the content of each entry.
     */
    public static final void registerIntermediateHostSelectorRoute(NavGraphBuilder navGraphBuilder, final r1_2 navController, final String navigationSuiteType, final Function0<Unit> dismissDetailPane) {
        Intrinsics.f(navGraphBuilder, "$this$registerIntermediateHostSelectorRoute");
        Intrinsics.f(navController, "navController");
        Intrinsics.f(navigationSuiteType, "navigationSuiteType");
        Intrinsics.f(dismissDetailPane, "dismissDetailPane");
        // Registers IntermediateHostSelectorRoute with a map built from
        // PortForwardingWizardData.Companion.empty(), an empty list and four transition lambdas,
        // where lambdas 7 and 9 give the fade enter transition and 8 and 10 the fade exit
        // transition.
        androidx.navigation.compose.r_2.a(navGraphBuilder, Reflection.b(PortForwardingNavGraphRoute.IntermediateHostSelectorRoute.class), MapsKt.f(PortForwardingWizardData.Companion.empty()), CollectionsKt.l(), new Function1() {
            public final Object invoke(Object obj) {
                EnterTransition registerIntermediateHostSelectorRoute$lambda$7;
                registerIntermediateHostSelectorRoute$lambda$7 = ComposePortForwardingHostSelectorScreenKt.registerIntermediateHostSelectorRoute$lambda$7((AnimatedContentTransitionScope) obj);
                return registerIntermediateHostSelectorRoute$lambda$7;
            }
        }, new Function1() {
            public final Object invoke(Object obj) {
                ExitTransition registerIntermediateHostSelectorRoute$lambda$8;
                registerIntermediateHostSelectorRoute$lambda$8 = ComposePortForwardingHostSelectorScreenKt.registerIntermediateHostSelectorRoute$lambda$8((AnimatedContentTransitionScope) obj);
                return registerIntermediateHostSelectorRoute$lambda$8;
            }
        }, new Function1() {
            public final Object invoke(Object obj) {
                EnterTransition registerIntermediateHostSelectorRoute$lambda$9;
                registerIntermediateHostSelectorRoute$lambda$9 = ComposePortForwardingHostSelectorScreenKt.registerIntermediateHostSelectorRoute$lambda$9((AnimatedContentTransitionScope) obj);
                return registerIntermediateHostSelectorRoute$lambda$9;
            }
        }, new Function1() {
            public final Object invoke(Object obj) {
                ExitTransition registerIntermediateHostSelectorRoute$lambda$10;
                registerIntermediateHostSelectorRoute$lambda$10 = ComposePortForwardingHostSelectorScreenKt.registerIntermediateHostSelectorRoute$lambda$10((AnimatedContentTransitionScope) obj);
                return registerIntermediateHostSelectorRoute$lambda$10;
            }
        }, null, ComposableLambdaKt.b(133304240, true, new Function4() {
            public final void invoke(AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, int flags) {
                Intrinsics.f(composable, "$this$composable");
                Intrinsics.f(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.J()) {
                    ComposerKt.R(133304240, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerIntermediateHostSelectorRoute.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:87)");
                }
                // The typed route object is derived from navBackStackEntry and, with navController
                // and dismissDetailPane, forms the content that TabletPanelWrapper renders for the
                // suite type.
                PortForwardingNavGraphRoute.IntermediateHostSelectorRoute intermediateHostSelectorRoute = (PortForwardingNavGraphRoute.IntermediateHostSelectorRoute) e0_2.a(navBackStackEntry, Reflection.b(PortForwardingNavGraphRoute.IntermediateHostSelectorRoute.class));
                String suiteType = navigationSuiteType;
                TabletPanelWrapper.TabletPanelWrapper(suiteType, ComposableLambdaKt.d(102420811, true, new IntermediateHostSelectorRouteContent(suiteType, intermediateHostSelectorRoute, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override // kotlin.jvm.functions.Function4
            public /* bridge */ /* synthetic */ Object d(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Handles view model events: for HostSelected the id goes to onHostSelected before onBack
     * runs; in IntermediateHostSelectorRouteContent the id is stored on the entry returned by B()
     * and onBack may call T(), so this order keeps the write ahead of that call.
     */
    private static final Unit PortForwardingHostSelectorScreen$lambda$2$lambda$1$lambda$0(Function1 function1, Function0 function0, PortForwardingHostSelectorScreenViewModel.Event it) {
        Intrinsics.f(it, "it");
        if (it instanceof PortForwardingHostSelectorScreenViewModel.Event.HostSelected) {
            function1.invoke(Long.valueOf(((PortForwardingHostSelectorScreenViewModel.Event.HostSelected) it).getHostId()));
            function0.a();
            return Unit.INSTANCE;
        }
        // Any event other than HostSelected throws NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }

    private static final Unit PortForwardingHostSelectorScreenWrapper(Modifier modifier, boolean inPanel, PortForwardingWizardData portForwardingWizardData, Function0 function0, Function1 function1, PortForwardingHostSelectorScreenViewModel portForwardingHostSelectorScreenViewModel, int changed, int defaults, Composer composer, int flags) {
        // Reruns the screen with bit 0 of changed set, which is the bit tested before defaults are
        // recomputed.
        ComposePortForwardingHostSelectorScreen(modifier, inPanel, portForwardingWizardData, function0, function1, portForwardingHostSelectorScreenViewModel, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Exit transition for the route: the shared fade exit from FadeTransitions.
     */
    private static final ExitTransition registerIntermediateHostSelectorRoute$lambda$10(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.f(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    /**
     * Enter transition for the route: the shared fade enter from FadeTransitions.
     */
    private static final EnterTransition registerIntermediateHostSelectorRoute$lambda$7(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.f(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    /**
     * Second exit lambda, returning the same fade exit as lambda 10.
     */
    private static final ExitTransition registerIntermediateHostSelectorRoute$lambda$8(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.f(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    /**
     * Second enter lambda, returning the same fade enter as lambda 7.
     */
    private static final EnterTransition registerIntermediateHostSelectorRoute$lambda$9(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.f(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }
}
