/*
 * Registers a navigation destination for the remote-rule destination-host route and draws its
 * screen, which is a Material 3 scaffold with a titled top bar above a hosted
 * PortForwardingRemoteDestinationHost fragment. registerDestinationHostForRemoteRuleRoute supplies
 * fade transitions and content that wraps RemoteRuleRouteContent in TabletPanelWrapper, and that
 * content calls ComposePortForwardingRemoteDestinationHostScreen. The screen initializes its view
 * model and passes inPanel to it. Each Navigate event from the view model's fragment actions
 * becomes a call to onNavigate, and the top bar's back action calls onBack. The wizard data
 * reaches the fragment only as its argument bundle.
 */
package portforwarding;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.e0_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteDestinationHost;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRemoteDestinationHostScreenViewModel;

import common.FragmentActionsKt;

import ui.compose.components.TabletPanelWrapper;

import et.s0_2;
import et.v_2;

import iu.a0_2;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import tt.Intrinsics;
import tt.Reflection;

import navargs.PortForwardingNavArgs;

import p4.d_2;

/*
 * Screen that hosts the [PortForwardingRemoteDestinationHost] fragment below a top bar
 * and forwards the view model's navigation events to the caller.
 */
public abstract class ComposePortForwardingRemoteDestinationHostScreenKt {

    /**
     * defaults marks which parameters the caller left out: 1 modifier, 2 inPanel, 4 wizardData, 8
     * onBack, 16 onNavigate and 32 viewModel. changed carries the caller's own bits in one
     * three-bit slot per parameter in the same order (masks 6, 48, 384, 3072, 24576, 196608), plus
     * bit 0, which the restart path sets. Left-out callbacks become no-ops, and a left-out
     * viewModel is looked up from LocalViewModelStoreOwner.
     */
    public static final void ComposePortForwardingRemoteDestinationHostScreen(
        Modifier modifier,
        final boolean inPanel,
        final PortForwardingWizardData wizardData,
        Function0 onBack,
        Function1 onNavigate,
        PortForwardingRemoteDestinationHostScreenViewModel viewModel,
        Composer composer,
        final int changed,
        final int defaults
    ) {
        // dirty ends with one slot per parameter. A left-out parameter gets both bits (6, 48, 384,
        // ...), and a slot the caller already filled keeps the caller's bits. Any other slot gets
        // the higher value (4, 32, 256, ...) or the lower value (2, 16, 128, ...), chosen by a
        // composer check on the argument.
        int dirty;
        int flags;
        Intrinsics.f(wizardData, "wizardData");
        composer = composer.g(227600770);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.T(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.a(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.E(wizardData) ? 256 : 128;
        }
        int onBackDefault = defaults & 8;
        if (onBackDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.E(onBack) ? 2048 : 1024;
        }
        int onNavigateDefault = defaults & 16;
        if (onNavigateDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.E(onNavigate) ? 16384 : 8192;
        }
        // A defaulted viewModel always gets 65536 here without any check, because its real value
        // is only resolved further down.
        if ((changed & 196608) == 0) {
            dirty |= ((defaults & 32) == 0 && composer.E(viewModel)) ? 131072 : 65536;
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((dirty & 74899) != 74898 || !composer.h()) {
            // The body runs unless every slot reads as its low value under mask 74899
            // (2+16+128+1024+8192+65536 plus bit 0). For example, a left-out modifier's slot 6
            // gives 6 & 3 = 2 and counts as unchanged, while slot 4 gives 0 and forces the body to
            // run.
            composer.F();
            // Defaults are resolved when bit 0 of changed is clear, or when composer.M() returns
            // true. Otherwise the else branch keeps the values that the restart lambda below
            // captured.
            if ((changed & 1) == 0 || composer.M()) {
                // Resolve default arguments.
                Modifier resolvedModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if (onBackDefault != 0) {
                    composer.U(1849434622);
                    Object rememberedOnBack = composer.C();
                    // The no-op default is created once and kept in the composition, so its
                    // identity stays the same across recompositions.
                    if (rememberedOnBack == Composer.Companion.a()) {
                        rememberedOnBack = new Function0() {
                            public final Unit invoke() {
                                return Unit.INSTANCE;
                            }
                        };
                        composer.s(rememberedOnBack);
                    }
                    onBack = (Function0)rememberedOnBack;
                    composer.O();
                }
                if (onNavigateDefault != 0) {
                    composer.U(1849434622);
                    Object rememberedOnNavigate = composer.C();
                    // The default onNavigate is kept in the same way; it accepts any non-null
                    // route and does nothing with it.
                    if (rememberedOnNavigate == Composer.Companion.a()) {
                        rememberedOnNavigate = new Function1() {
                            public final Unit invoke(Object it) {
                                Intrinsics.f(it, "it");
                                return Unit.INSTANCE;
                            }
                        };
                        composer.s(rememberedOnNavigate);
                    }
                    onNavigate = (Function1)rememberedOnNavigate;
                    composer.O();
                }
                if ((defaults & 32) != 0) {
                    ViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.c(composer, 6);
                    // Without an owner there is nowhere to keep the view model, so composition
                    // stops with IllegalStateException.
                    if (localViewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that have a default factory contribute their own creation extras; any
                    // other owner gets CreationExtras.Empty.
                    CreationExtras creationExtras = localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)localViewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    viewModel = (PortForwardingRemoteDestinationHostScreenViewModel)d_2.b(Reflection.b(PortForwardingRemoteDestinationHostScreenViewModel.class), localViewModelStoreOwner, null, null, creationExtras, composer, 0, 0);
                    // A freshly obtained view model's slot bits are cleared from flags. -458753 is
                    // the complement of 458752, which covers bits 16 to 18.
                    flags = dirty & -458753;
                } else {
                    flags = dirty;
                }
                modifier = resolvedModifier;
            } else {
                composer.K();
                flags = dirty;
                // The defaulted viewModel's slot is cleared here as well, so flags match those of
                // the first pass.
                if ((defaults & 32) != 0) {
                    flags = dirty & -458753;
                }
            }
            composer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(227600770, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingRemoteDestinationHostScreen (ComposePortForwardingRemoteDestinationHostScreen.kt:37)");
            }
            // Initialization and the panel flag are applied every time the body runs, before the
            // fragment actions are read and handled.
            PortForwardingRemoteDestinationHostScreenViewModel.Companion.initialize(viewModel);
            viewModel.setInPanel(inPanel);
            a0_2 fragmentActions = viewModel.getFragmentActions();
            composer.U(5004770);
            // Only the onNavigate slot decides whether the handler is rebuilt. flags & 57344 keeps
            // bits 13 to 15, and 16384 is the value set when the check on onNavigate chose the
            // higher value. Other values, such as 24576 for a defaulted callback, reuse the stored
            // handler.
            boolean onNavigateChanged = false | ((flags & 57344) == 16384);
            Object rememberedEventHandler = composer.C();
            if (onNavigateChanged || rememberedEventHandler == Composer.Companion.a()) {
                final Function1 navigate = onNavigate;
                rememberedEventHandler = new Function1() {
                    public final Unit invoke(Object it) {
                        Intrinsics.f(it, "it");
                        // Navigate is the only event this handler accepts; any other event object
                        // throws NoWhenBranchMatchedException.
                        if (!(it instanceof PortForwardingRemoteDestinationHostScreenViewModel.Event.Navigate)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate.invoke(((PortForwardingRemoteDestinationHostScreenViewModel.Event.Navigate)it).getRoute());
                        return Unit.INSTANCE;
                    }
                };
                composer.s(rememberedEventHandler);
            }
            Function1 eventHandler = (Function1)rememberedEventHandler;
            composer.O();
            FragmentActionsKt.HandleFragmentActions(fragmentActions, null, eventHandler, composer, 0, 1);
            // The resolved onBack is copied into a final local so the top-bar lambda can capture
            // it; inPanel reaches the bar the same way.
            final Function0 back = onBack;
            ComposableLambda topBar = ComposableLambdaKt.d(542769470, true, new Function2() {
                public final void invoke(Composer composer, int i) {
                    if ((i & 3) == 2 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(542769470, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingRemoteDestinationHostScreen.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:52)");
                    }
                    // The bar's title comes from the remote_forwarding_title string resource.
                    String stringResource = StringResources_androidKt.b(R.string.remote_forwarding_title, composer, 6);
                    PanelTopBar.TopBar(false, inPanel, stringResource, back, composer, 0, 1);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer)o, ((Number)o1).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            final Modifier screenModifier = modifier;
            // The caller's modifier goes to the scaffold, while the fragment below gets a new
            // modifier built only from the scaffold's inner paddings.
            ScaffoldKt.a(modifier, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.d(-1384926509, true, new Function3() {
                public final void invoke(PaddingValues innerPaddings, Composer composer, int i) {
                    Intrinsics.f(innerPaddings, "innerPaddings");
                    if ((i & 6) == 0) {
                        i |= composer.T(innerPaddings) ? 4 : 2;
                    }
                    if ((i & 19) == 18 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-1384926509, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingRemoteDestinationHostScreen.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:59)");
                    }
                    // wizardData is turned into a navigation-arguments bundle each time this
                    // lambda runs. It is passed with the fragment class and FragmentNoOpCallback,
                    // so the bundle is the only screen state handed to the fragment here.
                    Bundle bundle = new PortForwardingNavArgs.Builder(wizardData).build().toBundle();
                    Intrinsics.e(bundle, "toBundle(...)");
                    // A plain modifier is padded by the scaffold's inner paddings so the
                    // fragment stays clear of the top bar, then filled to maximum size.
                    Modifier contentModifier = SizeKt.f(PaddingKt.h(Modifier.Companion, innerPaddings), 0.0f, 1, null);
                    composer.B(1765406104);
                    AndroidFragmentKt.a(PortForwardingRemoteDestinationHost.class, contentModifier, FragmentStateKt.b(composer, 0), bundle, FragmentNoOpCallback.INSTANCE, composer, 0, 0);
                    composer.S();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((PaddingValues)o, (Composer)o1, ((Number)o2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54), composer, (flags & 14) | 805306416, 508);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
        // After the body, a restart lambda is registered. It calls this function again with the
        // resolved modifier, callbacks and view model captured here, the same defaults, and
        // changed with bit 0 set, so defaults are not resolved a second time.
        ScopeUpdateScope scopeUpdateScope = composer.j();
        if (scopeUpdateScope != null) {
            final Modifier restartModifier = modifier;
            final Function0 restartOnBack = onBack;
            final Function1 restartOnNavigate = onNavigate;
            final PortForwardingRemoteDestinationHostScreenViewModel restartViewModel = viewModel;
            scopeUpdateScope.a(new Function2() {
                public final Object invoke(Object restartComposer, Object ignoredChanged) {
                    ComposePortForwardingRemoteDestinationHostScreenKt.ComposePortForwardingRemoteDestinationHostScreen(restartModifier, inPanel, wizardData, restartOnBack, restartOnNavigate, restartViewModel, (Composer)restartComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Registers the destination for the DestinationHostForRemoteRuleRoute class on
     * navGraphBuilder. navController and dismissDetailPane are captured into each entry's content
     * for back and forward navigation. navigationSuiteType is passed to TabletPanelWrapper and to
     * RemoteRuleRouteContent, which uses it to decide the panel mode.
     */
    public static final void registerDestinationHostForRemoteRuleRoute(
        NavGraphBuilder navGraphBuilder,
        final NavHostController navController,
        final String navigationSuiteType,
        final Function0 dismissDetailPane
    ) {
        Intrinsics.f(navGraphBuilder, "$this$registerDestinationHostForRemoteRuleRoute");
        Intrinsics.f(navController, "navController");
        Intrinsics.f(navigationSuiteType, "navigationSuiteType");
        Intrinsics.f(dismissDetailPane, "dismissDetailPane");
        // The type map is built from PortForwardingWizardData's type-map entry and registered
        // together with the route class.
        Map typeMap = s0_2.f(PortForwardingWizardData.Companion.typeMapEntry());
        // Forward and pop transitions share one pair: both entering cases fade in and both exiting
        // cases fade out, whatever the scope.
        Function1 enterTransition = new Function1() {
            public final EnterTransition invoke(Object scope) {
                Intrinsics.f(scope, "$this$composable");
                return FadeTransitions.INSTANCE.getEnterTransition();
            }
        };
        Function1 exitTransition = new Function1() {
            public final ExitTransition invoke(Object scope) {
                Intrinsics.f(scope, "$this$composable");
                return FadeTransitions.INSTANCE.getExitTransition();
            }
        };
        Function1 popEnterTransition = new Function1() {
            public final EnterTransition invoke(Object scope) {
                Intrinsics.f(scope, "$this$composable");
                return FadeTransitions.INSTANCE.getEnterTransition();
            }
        };
        Function1 popExitTransition = new Function1() {
            public final ExitTransition invoke(Object scope) {
                Intrinsics.f(scope, "$this$composable");
                return FadeTransitions.INSTANCE.getExitTransition();
            }
        };
        ComposableLambda content = ComposableLambdaKt.b(-294579772, true, new Function4() {
            public final void invoke(AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
                Intrinsics.f(composable, "$this$composable");
                Intrinsics.f(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.J()) {
                    ComposerKt.R(-294579772, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerDestinationHostForRemoteRuleRoute.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:86)");
                }
                // The back-stack entry yields its typed route object, whose wizard data
                // RemoteRuleRouteContent later passes to the screen.
                PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute destinationHostForRemoteRuleRoute = (PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute)e0_2.a(navBackStackEntry, Reflection.b(PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute.class));
                String suiteType = navigationSuiteType;
                TabletPanelWrapper.TabletPanelWrapper(suiteType, ComposableLambdaKt.d(663946249, true, new RemoteRuleRouteContent(suiteType, destinationHostForRemoteRuleRoute, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                invoke((AnimatedContentScope)o, (NavBackStackEntry)o1, (Composer)o2, ((Number)o3).intValue());
                return Unit.INSTANCE;
            }
        });
        List deepLinks = v_2.l();
        NavGraphBuilderKt.a(navGraphBuilder, Reflection.b(PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute.class), typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, content);
    }
}
