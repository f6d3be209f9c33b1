/*
 * Shows the local-forwarding destination-host step as a Compose screen and registers it as a
 * navigation destination. registerPortForwardingLocalDestinationHost adds a composable route for
 * DestinationHostForLocalRuleRoute with fade transitions. Its content reads the wizard data from
 * the back-stack route, wraps the screen in TabletPanelWrapper and builds dismiss and navigate
 * callbacks on navController. The screen resolves any defaulted arguments and prepares the view
 * model. It then collects the view model's fragment actions to forward Navigate events, and draws
 * a Scaffold with a PanelHeader top bar and a body that hosts the
 * PortForwardingLocalDestinationHost fragment with the wizard data as bundle arguments.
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
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.j2_2;
import androidx.compose.ui.platform.q1_2;
import androidx.compose.ui.platform.y3_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.e0_2;
import androidx.navigation.m0_2;
import androidx.navigation.r1_2;
import androidx.navigation.compose.r_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalDestinationHost;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalDestinationHostScreenViewModel;

import common.CollectFlowKt;

import d1.ComposableLambda;
import d1.ComposableLambdaKt;

import kotlin.NoWhenBranchMatchedException;
import dt.Unit;

import et.CollectionsKt;
import et.MapsKt;

import i1.Modifier;

import iu.a0_2;

import java.util.List;
import java.util.Map;

import l2.i_2;

import args.PortForwardingHostArgs;

import o0.ScaffoldKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import p.b_2;

import p4.LocalViewModelStoreOwner;

import ui.compose.components.TabletPanelWrapper;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import st.Function4;

import t0.k_2;

import tt.Intrinsics;
import tt.Reflection;

import x.PaddingValues;

public abstract class ComposePortForwardingLocalDestinationHostScreenKt {
    /**
     * Composable entry point. changed carries per-parameter change bits from the caller, and
     * defaults has one bit per omitted argument: 1 modifier, 2 inPanel, 4 wizardData, 8
     * onDismissAction, 16 onNavigationEvent, 32 viewModel. The registration below passes changed 6
     * and defaults 32, so the modifier slot is marked static and the view model is resolved here
     * from LocalViewModelStoreOwner.
     */
    public static final void ComposePortForwardingLocalDestinationHostScreen(Modifier modifier, final boolean inPanel,
            final PortForwardingWizardData wizardData, Function0 onDismissAction, Function1 onNavigationEvent,
            PortForwardingLocalDestinationHostScreenViewModel viewModel, Composer composer, final int changed,
            final int defaults) {
        // Compose change flags: which arguments changed or fall back to their defaults
        int dirty = changed;
        Intrinsics.f(wizardData, "wizardData");
        // The key 23812695 identifies this function's group and is reused for the trace call
        // further down.
        Composer screenComposer = composer.g(23812695);
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier = modifier;
        // Each argument owns a slot of bits, shifted three places per argument. For the modifier,
        // 6 marks a default, 4 a value T() reports as changed and 2 an unchanged one.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (screenComposer.T(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // Same encoding one slot up: 48 for a default, 32 for changed, 16 for unchanged.
            dirty |= screenComposer.a(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= screenComposer.E(wizardData) ? 256 : 128;
        }
        int dismissDefault = defaults & 8;
        Function0 dismissAction = onDismissAction;
        if (dismissDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= screenComposer.E(onDismissAction) ? 2048 : 1024;
        }
        int navigationDefault = defaults & 16;
        Function1 navigationHandler = onNavigationEvent;
        if (navigationDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= screenComposer.E(onNavigationEvent) ? 16384 : 8192;
        }
        PortForwardingLocalDestinationHostScreenViewModel resolvedViewModel = viewModel;
        // The view model slot is filled even when defaulted; with defaults bit 32 set it is
        // recorded as 65536 (unchanged), because the value is resolved further down.
        if ((changed & 196608) == 0) {
            dirty |= ((defaults & 32) == 0 && screenComposer.E(viewModel)) ? 131072 : 65536;
        }
        // 74899 selects bit 1 plus the low bit of each of the six slots (2+16+128+1024+8192+65536
        // = 74898). A match means every slot is unchanged or default and the force bit is clear,
        // so the body is skipped when h() also holds. Example: if only inPanel changed, its slot
        // holds 32 instead of 16 and the body runs.
        if ((dirty & 74899) == 74898 && screenComposer.h()) {
            screenComposer.K();
        } else {
            screenComposer.F();
            // With bit 1 of changed set and M() false, defaults are not recomputed. On that path
            // the arguments already carry the resolved values captured by the restart lambda.
            if ((changed & 1) != 0 && !screenComposer.M()) {
                screenComposer.K();
                if ((defaults & 32) != 0) {
                    // -458753 is the complement of 458752, so this clears bits 16 to 18, the view
                    // model slot, just as the normal default path does.
                    dirty &= -458753;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.a_5;
                }
                // Default callbacks are remembered so each recomposition reuses one no-op instance
                // instead of allocating a new lambda.
                if (dismissDefault != 0) {
                    screenComposer.U(1849434622);
                    Object cachedDismiss = screenComposer.C();
                    // C() reads the stored slot value; when it equals Composer.a.a() nothing has
                    // been stored yet, so the lambda is created and saved with s().
                    if (cachedDismiss == Composer.a.a()) {
                        cachedDismiss = (Function0) () -> noOpDismiss();
                        screenComposer.s(cachedDismiss);
                    }
                    dismissAction = (Function0) cachedDismiss;
                    screenComposer.O();
                }
                if (navigationDefault != 0) {
                    screenComposer.U(1849434622);
                    Object cachedNavigation = screenComposer.C();
                    if (cachedNavigation == Composer.a.a()) {
                        cachedNavigation = (Function1) destination -> noOpNavigate(destination);
                        screenComposer.s(cachedNavigation);
                    }
                    navigationHandler = (Function1) cachedNavigation;
                    screenComposer.O();
                }
                if ((defaults & 32) != 0) {
                    // Without a store owner the view model cannot be resolved, and composition
                    // fails with IllegalStateException.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.a.c(screenComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that supply default creation extras pass them on to the view model
                    // lookup; any other owner gets the empty extras.
                    CreationExtras defaultCreationExtras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    resolvedViewModel = (PortForwardingLocalDestinationHostScreenViewModel) p4.d_2.b(
                            Reflection.b(PortForwardingLocalDestinationHostScreenViewModel.class), owner, null, null,
                            defaultCreationExtras, screenComposer, 0, 0);
                    dirty &= -458753;
                }
            }
            screenComposer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(23812695, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalDestinationHostScreen (ComposePortForwardingLocalDestinationHostScreen.kt:38)");
            }
            // prepare runs before setInPanel on every composition that is not skipped, so the view
            // model receives the current inPanel value each time.
            PortForwardingLocalDestinationHostScreenViewModel.Companion.prepare(resolvedViewModel);
            resolvedViewModel.setInPanel(inPanel);
            // keyboardController may be null, and each use of it below checks for that.
            final y3_2 keyboardController = (y3_2) screenComposer.n(q1_2.p());
            a0_2 fragmentActions = resolvedViewModel.getFragmentActions();
            screenComposer.U(-1633490746);
            // The handler is rebuilt when the keyboard controller changes or when the navigation
            // slot equals 16384, meaning the caller passed a new onNavigationEvent. A defaulted
            // handler (24576) or an unchanged one (8192) keeps the cached lambda.
            boolean eventHandlerChanged = screenComposer.T(keyboardController) | (dirty & 57344) == 16384;
            Object eventHandler = screenComposer.C();
            if (eventHandlerChanged || eventHandler == Composer.a.a()) {
                // Captured in a final local so the lambda holds the handler resolved above,
                // including a defaulted no-op.
                final Function1 currentNavigationHandler = navigationHandler;
                eventHandler = (Function1) event -> handleViewModelEvent(keyboardController, currentNavigationHandler,
                        (PortForwardingLocalDestinationHostScreenViewModel.ViewModelEvent) event);
                screenComposer.s(eventHandler);
            }
            screenComposer.O();
            // Every value emitted by fragmentActions is handed to eventHandler through
            // CollectFlow.
            CollectFlowKt.CollectFlow(fragmentActions, null, (Function1) eventHandler, screenComposer, 0, 1);
            final Function0 dismiss = dismissAction;
            final Modifier contentModifier = resolvedModifier;
            // Scaffold receives the modifier, a top-bar lambda and a content lambda; (dirty & 14)
            // forwards the modifier's change bits to it.
            ScaffoldKt.a(resolvedModifier, ComposableLambdaKt.d(2048113691, true, new Function2() {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer topBarComposer, int topBarChanged) {
                    // A value of 2 in the low bits means nothing changed and no redraw is forced,
                    // so the top bar is skipped when h() allows it.
                    if ((topBarChanged & 3) == 2 && topBarComposer.h()) {
                        topBarComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(2048113691, topBarChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalDestinationHostScreen.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:55)");
                    }
                    String title = i_2.b(R.string.local_forwarding_title, topBarComposer, 6);
                    topBarComposer.U(-1633490746);
                    // The close action is rebuilt only when the keyboard controller or the dismiss
                    // callback differs from the remembered inputs.
                    boolean closeChanged = topBarComposer.T(keyboardController) | topBarComposer.T(dismiss);
                    Object onClose = topBarComposer.C();
                    if (closeChanged || onClose == Composer.a.a()) {
                        onClose = (Function0) () -> dismissScreen(keyboardController, dismiss);
                        topBarComposer.s(onClose);
                    }
                    topBarComposer.O();
                    // PanelHeader receives inPanel, the localized title and the close action;
                    // closing runs dismissScreen.
                    PanelHeaderKt.PanelHeader(false, inPanel, title, (Function0) onClose, topBarComposer, 0, 1);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                // Calls a() on the keyboard controller when one is present, then runs the dismiss
                // callback.
                private static Unit dismissScreen(y3_2 keyboardController, Function0 dismiss) {
                    if (keyboardController != null) {
                        keyboardController.a();
                    }
                    dismiss.a();
                    return Unit.a;
                }
            }, screenComposer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.d(890796710, true, new Function3() {
                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(PaddingValues innerPaddings, Composer contentComposer, int contentChanged) {
                    Intrinsics.f(innerPaddings, "innerPaddings");
                    // Records whether innerPaddings changed (4) or not (2) when the caller gave no
                    // bits for it.
                    if ((contentChanged & 6) == 0) {
                        contentChanged |= contentComposer.T(innerPaddings) ? 4 : 2;
                    }
                    if ((contentChanged & 19) == 18 && contentComposer.h()) {
                        contentComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(890796710, contentChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalDestinationHostScreen.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:65)");
                    }
                    // The wizard data reaches the hosted fragment only as a Bundle built through
                    // PortForwardingHostArgs, rebuilt each time this lambda runs.
                    Bundle bundle = new PortForwardingHostArgs.Builder(wizardData).build().toBundle();
                    Intrinsics.e(bundle, "toBundle(...)");
                    // The host fills the area left after applying the Scaffold's innerPaddings to
                    // the caller's modifier.
                    Modifier hostModifier = SizeKt.f(PaddingKt.h(contentModifier, innerPaddings), 0.0f, 1, null);
                    contentComposer.B(1765406104);
                    // Passes the fragment class, hostModifier and the bundle to i4.a_2.a, with
                    // FragmentCallbackNoOp as the fragment callback.
                    i4.a_2.a(PortForwardingLocalDestinationHost.class, hostModifier, i4.d_2.b(contentComposer, 0), bundle, FragmentCallbackNoOp.INSTANCE, contentComposer, 0, 0);
                    contentComposer.S();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }
            }, screenComposer, 54), screenComposer, (dirty & 14) | 805306416, 508);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart lambda captures the resolved modifier, callbacks and view model rather than
        // the raw parameters. A restart sets bit 1 and skips the defaulting block, so it depends
        // on these values being already filled in.
        ScopeUpdateScope scopeUpdate = screenComposer.j();
        if (scopeUpdate != null) {
            final Modifier finalModifier = resolvedModifier;
            final Function0 finalDismissAction = dismissAction;
            final Function1 finalNavigationHandler = navigationHandler;
            final PortForwardingLocalDestinationHostScreenViewModel finalViewModel = resolvedViewModel;
            scopeUpdate.a((restartComposer, force) -> restartScreen(finalModifier, inPanel, wizardData,
                    finalDismissAction, finalNavigationHandler, finalViewModel, changed, defaults,
                    (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * Default onDismissAction; does nothing.
     */
    private static final Unit noOpDismiss() {
        return Unit.a;
    }

    /**
     * Default onNavigationEvent; checks the destination is non-null and otherwise ignores it.
     */
    private static final Unit noOpNavigate(Object it) {
        Intrinsics.f(it, "it");
        return Unit.a;
    }

    /**
     * Forwards a Navigate event's destination to onNavigationEvent, first calling a() on the
     * keyboard controller when one exists.
     */
    private static final Unit handleViewModelEvent(y3_2 keyboardController, Function1 onNavigationEvent, PortForwardingLocalDestinationHostScreenViewModel.ViewModelEvent viewModelEvent) {
        Intrinsics.f(viewModelEvent, "it");
        if (viewModelEvent instanceof PortForwardingLocalDestinationHostScreenViewModel.ViewModelEvent.Navigate) {
            if (keyboardController != null) {
                keyboardController.a();
            }
            onNavigationEvent.invoke(((PortForwardingLocalDestinationHostScreenViewModel.ViewModelEvent.Navigate) viewModelEvent).getDestination());
        } else {
            // Navigate is the only handled subtype; any other ViewModelEvent throws
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.a;
    }

    /**
     * Recomposes the screen with the same arguments, OR-ing 1 into changed before passing it
     * through j2_2.a, and keeps defaults unchanged.
     */
    private static final Unit restartScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 onDismissAction, Function1 onNavigationEvent, PortForwardingLocalDestinationHostScreenViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        ComposePortForwardingLocalDestinationHostScreen(modifier, inPanel, wizardData, onDismissAction, onNavigationEvent, viewModel, composer, j2_2.a(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * Adds the destination to navGraphBuilder. dismissDetailPane is used when back navigation has
     * no earlier entry, and navigationSuiteType selects between panel and full-screen
     * presentation.
     */
    public static final void registerPortForwardingLocalDestinationHost(NavGraphBuilder navGraphBuilder, final r1_2 navController, final String navigationSuiteType, final Function0 dismissDetailPane) {
        Intrinsics.f(navGraphBuilder, "$this$registerPortForwardingLocalDestinationHost");
        Intrinsics.f(navController, "navController");
        Intrinsics.f(navigationSuiteType, "navigationSuiteType");
        Intrinsics.f(dismissDetailPane, "dismissDetailPane");
        // The type map lets the navigation library decode PortForwardingWizardData from the route
        // arguments.
        Map typeMap = MapsKt.f(PortForwardingWizardData.Companion.typePair());
        // Push and pop transitions both use the shared fade enter and exit transitions.
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda content = ComposableLambdaKt.b(1757764124, true, new Function4() {
            @Override
            public Object d(Object o, Object o1, Object o2, Object o3) {
                invoke((b_2) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.a;
            }

            public final void invoke(b_2 animatedScope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
                Intrinsics.f(animatedScope, "$this$composable");
                Intrinsics.f(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.J()) {
                    ComposerKt.R(1757764124, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLocalDestinationHost.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:92)");
                }
                // The route object read from navBackStackEntry supplies the wizard data for this
                // screen.
                final PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute route = (PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute) e0_2.a(navBackStackEntry, Reflection.b(PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute.class));
                TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, ComposableLambdaKt.d(-1578677151, true, new Function3() {
                    @Override
                    public Object invoke(Object o, Object o1, Object o2) {
                        invoke(((k_2) o).k(), (Composer) o1, ((Number) o2).intValue());
                        return Unit.a;
                    }

                    public final void invoke(String it, Composer panelComposer, int panelChanged) {
                        Intrinsics.f(it, "it");
                        if ((panelChanged & 17) == 16 && panelComposer.h()) {
                            panelComposer.K();
                            return;
                        }
                        if (ComposerKt.J()) {
                            ComposerKt.R(-1578677151, panelChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLocalDestinationHost.<anonymous>.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:94)");
                        }
                        // inPanel is true when k_2.h matches navigationSuiteType against
                        // k_2.b.c().
                        boolean inPanel = k_2.h(navigationSuiteType, k_2.b.c());
                        Modifier screenModifier = SizeKt.f(Modifier.a_5, 0.0f, 1, null);
                        PortForwardingWizardData wizardData = route.getWizardData();
                        panelComposer.U(-1633490746);
                        // The dismiss callback is rebuilt only when navController or
                        // dismissDetailPane changes.
                        boolean dismissChanged = panelComposer.E(navController) | panelComposer.T(dismissDetailPane);
                        Object onDismiss = panelComposer.C();
                        if (dismissChanged || onDismiss == Composer.a.a()) {
                            onDismiss = (Function0) () -> navigateBack(navController, dismissDetailPane);
                            panelComposer.s(onDismiss);
                        }
                        panelComposer.O();
                        panelComposer.U(5004770);
                        // The navigate callback depends only on navController, so it is kept
                        // across recompositions until that changes.
                        boolean navigateChanged = panelComposer.E(navController);
                        Object onNavigate = panelComposer.C();
                        if (navigateChanged || onNavigate == Composer.a.a()) {
                            onNavigate = (Function1) destination -> navigateTo(navController, destination);
                            panelComposer.s(onNavigate);
                        }
                        panelComposer.O();
                        // changed 6 marks the modifier as static, and defaults 32 leaves the null
                        // view model to be resolved inside the screen.
                        ComposePortForwardingLocalDestinationHostScreenKt.ComposePortForwardingLocalDestinationHostScreen(screenModifier, inPanel, wizardData, (Function0) onDismiss, (Function1) onNavigate, null, panelComposer, 6, 32);
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                    }

                    // Pops back when there is a previous entry, otherwise closes the detail pane
                    private static Unit navigateBack(r1_2 navController, Function0 dismissDetailPane) {
                        if (navController.B() != null) {
                            navController.T();
                        } else {
                            dismissDetailPane.a();
                        }
                        return Unit.a;
                    }

                    private static Unit navigateTo(r1_2 navController, Object it) {
                        Intrinsics.f(it, "it");
                        // Passes the destination object unchanged to m0_2.S on navController.
                        m0_2.S(navController, it, null, null, 6, null);
                        return Unit.a;
                    }
                }, composer, 54), composer, 48);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }
        });
        List deepLinks = CollectionsKt.l();
        // Registers the route class with its type map, deep links, the four transitions and the
        // content lambda.
        r_2.a(navGraphBuilder, Reflection.b(PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute.class), typeMap, deepLinks, enter, exit, popEnter, popExit, null, content);
    }

    /**
     * The scope argument is checked for null but not otherwise used; returns the shared fade-in.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.f(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    /**
     * Returns the shared fade-out; the scope is only null-checked.
     */
    private static final ExitTransition exitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.f(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    /**
     * Pop entry reuses the same fade-in as a forward entry.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.f(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    /**
     * Pop exit reuses the same fade-out as a forward exit.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.f(animatedContentTransitionScope, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }
}
