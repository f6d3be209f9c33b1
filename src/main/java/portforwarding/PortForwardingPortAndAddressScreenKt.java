/*
 * Builds the remote-forwarding port-and-address screen and registers it as a navigation
 * destination. registerPortAndAddressForRemoteRuleRoute adds the route with fade transitions. Its
 * content lambda reads the typed route from the back stack entry and wraps
 * PortAndAddressRemoteRuleContent in a tablet panel. That content calls
 * ComposePortForwardingPortAndAddressScreen, which resolves defaults, binds and configures the
 * view model, and collects its fragment actions. It then lays out a scaffold whose top bar closes
 * the screen and whose body hosts the PortForwardingDataForRemoteRule fragment. Completion comes
 * back from the view model as an event that leads to onResult.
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
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.e0_2;
import androidx.navigation.compose.NavGraphBuilderKt;

import args.PortForwardingDataForRemoteRuleArgs;

import common.FragmentActionsEffect;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForRemoteRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingPortAndAddressViewModel;

import ui.compose.components.TabletPanelWrapper;

import kotlin.NoWhenBranchMatchedException;
import dt.Unit;

import et.CollectionsKt;
import et.MapsKt;

import i1.Modifier;

import i4.AndroidFragmentKt;
import i4.FragmentStateKt;

import iu.a0_2;

import l2.StringResources_androidKt;

import o0.ScaffoldKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import p.AnimatedContentScope;

import p4.LocalViewModelStoreOwner;
import p4.ViewModelKt;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import st.Function4;

import tt.Intrinsics;
import tt.Reflection;

import java.util.List;
import java.util.Map;

import d1.ComposableLambda;
import d1.ComposableLambdaKt;

import x.PaddingValues;

public abstract class PortForwardingPortAndAddressScreenKt {

    /**
     * Entry point handed to the update scope. It re-runs the screen with the captured arguments,
     * passes changed | 1 through RecomposeScopeImplKt.a, and passes the original theirChanged, so
     * omitted parameters are still marked as omitted.
     */
    private static final Unit invokeScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 dismissDetailPane, Function1 onResult, PortForwardingPortAndAddressViewModel viewModel, int changed, int theirChanged, Composer composer, int i) {
        ComposePortForwardingPortAndAddressScreen(modifier, inPanel, wizardData, dismissDetailPane, onResult, viewModel, composer, RecomposeScopeImplKt.a(changed | 1), theirChanged);
        return Unit.a;
    }

    // Hides the keyboard and passes the completed result on
    private static final Unit onViewModelEvent$lambda$0(SoftwareKeyboardController keyboardController, Function1 function1, PortForwardingPortAndAddressViewModel.Event event) {
        // Completed is the only event case handled. Any other event type reaches the throw, so a
        // new event subclass needs its own branch here.
        Intrinsics.f(event, "it");
        if (event instanceof PortForwardingPortAndAddressViewModel.Event.Completed) {
            // With no controller read from the composition, the keyboard step is skipped but the
            // result is still delivered.
            if (keyboardController != null) {
                keyboardController.a();
            }
            function1.invoke(((PortForwardingPortAndAddressViewModel.Event.Completed) event).getResult());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.a;
    }

    /**
     * theirChanged carries one bit per parameter the caller omitted: 1 modifier, 2 inPanel, 4
     * wizardData, 8 dismissDetailPane, 16 onResult, 32 viewModel. $changed and $dirty hold a
     * three-bit slot per parameter above bit 0. The slots are bits 1-3 for modifier, bits 4-6 for
     * inPanel, and so on up to bits 16-18 for viewModel.
     */
    public static final void ComposePortForwardingPortAndAddressScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 dismissDetailPane, Function1 onResult, PortForwardingPortAndAddressViewModel viewModel, Composer $composer, int $changed, int theirChanged) {
        int $dirty;
        Intrinsics.f(wizardData, "wizardData");
        Composer $composer2 = $composer.g(1423674960);
        // Record for each parameter whether it changed or takes its default
        int modifierDefault = theirChanged & 1;
        // Worked example for modifier: if it is omitted, the slot is set outright to 6. If the
        // caller left the slot at 0, it becomes 4 when T(modifier) is true and 2 when it is not. A
        // non-zero slot from the caller is kept as given.
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.T(modifier) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // The same pattern repeats with each slot shifted three bits left. The masks 48, 384, 3072
        // and 24576 cover inPanel, wizardData, dismissDetailPane and onResult. Their true and
        // false values are 32/16, 256/128, 2048/1024 and 16384/8192.
        if ((theirChanged & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.a(inPanel) ? 32 : 16;
        }
        if ((theirChanged & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.E(wizardData) ? 256 : 128;
        }
        int dismissDefault = theirChanged & 8;
        if (dismissDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.E(dismissDetailPane) ? 2048 : 1024;
        }
        int onResultDefault = theirChanged & 16;
        if (onResultDefault != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer2.E(onResult) ? 16384 : 8192;
        }
        // The viewModel slot (mask 196608) takes 131072 only when the caller supplied a view model
        // and E(viewModel) is true. An omitted view model always records 65536.
        if (($changed & 196608) == 0) {
            $dirty |= ((theirChanged & 32) == 0 && $composer2.E(viewModel)) ? 131072 : 65536;
        }
        // 74899 selects bit 0 plus the low bit of each of the six slots: 2, 16, 128, 1024, 8192
        // and 65536. Equality with 74898 means every slot has its low bit set, as happens for
        // false-branch values and for omitted parameters, and bit 0 is clear. Only then, and only
        // if h() is also true, is the whole body replaced by K().
        if (($dirty & 74899) != 74898 || !$composer2.h()) {
            $composer2.F();
            // With bit 0 of $changed set and M() false, defaults are not filled in again. An
            // omitted view model still has its slot cleared, since -458753 is the complement of 7
            // << 16, which spans bits 16 to 18.
            if (($changed & 1) != 0 && !$composer2.M()) {
                $composer2.K();
                if ((theirChanged & 32) != 0) {
                    $dirty &= -458753;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.a_5;
                }
                if (dismissDefault != 0) {
                    $composer2.U(1849434622);
                    Object rememberedDismiss = $composer2.C();
                    if (rememberedDismiss == Composer.a.a()) {
                        rememberedDismiss = (Function0) () -> noOp();
                        $composer2.s(rememberedDismiss);
                    }
                    dismissDetailPane = (Function0) rememberedDismiss;
                    $composer2.O();
                }
                if (onResultDefault != 0) {
                    $composer2.U(1849434622);
                    Object rememberedOnResult = $composer2.C();
                    if (rememberedOnResult == Composer.a.a()) {
                        rememberedOnResult = (Function1) result -> ignoreInput(result);
                        $composer2.s(rememberedOnResult);
                    }
                    onResult = (Function1) rememberedOnResult;
                    $composer2.O();
                }
                if ((theirChanged & 32) != 0) {
                    // An omitted view model is looked up through the composition's store owner.
                    // Without an owner this throws, so a caller with no owner in scope must pass
                    // viewModel explicitly.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.a.c($composer2, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners implementing HasDefaultViewModelProviderFactory supply their default
                    // creation extras; any other owner gets CreationExtras.Empty.
                    CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    viewModel = (PortForwardingPortAndAddressViewModel) ViewModelKt.b(Reflection.b(PortForwardingPortAndAddressViewModel.class), viewModelStoreOwner, null, null, creationExtras, $composer2, 0, 0);
                    // The slot is cleared because its earlier 65536 value described the omitted
                    // argument, not the instance obtained here.
                    $dirty &= -458753;
                }
            }
            $composer2.v();
            if (ComposerKt.J()) {
                ComposerKt.R(1423674960, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingPortAndAddressScreen (ComposePortForwardingPortAndAddressScreen.kt:38)");
            }
            // On each pass that is not skipped, bind runs before setInPanel, so the view model
            // holds the inPanel value passed in by this call.
            PortForwardingPortAndAddressViewModel.Companion.bind(viewModel);
            viewModel.setInPanel(inPanel);
            // Read once and captured by both the event handler and the top bar's close lambda.
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) $composer2.n(CompositionLocalsKt.p());
            a0_2 fragmentActions = viewModel.getFragmentActions();
            $composer2.U(-1633490746);
            // The handler is rebuilt when T(keyboardController) is true, or when the onResult slot
            // (bits 13 to 15, mask 57344) holds 16384, the value recorded when E(onResult) was
            // true. Otherwise the cached handler, with the onResult it captured, is reused.
            boolean invalid = (($dirty & 57344) == 16384) | $composer2.T(keyboardController);
            Object remembered = $composer2.C();
            if (invalid || remembered == Composer.a.a()) {
                // A Java lambda needs an effectively final local, and onResult may have been
                // reassigned to its default above.
                Function1 resultCallback = onResult;
                remembered = (Function1) event -> onViewModelEvent$lambda$0(keyboardController, resultCallback, (PortForwardingPortAndAddressViewModel.Event) event);
                $composer2.s(remembered);
            }
            $composer2.O();
            // Values from fragmentActions are routed to the handler above, which is the only place
            // this method calls onResult.
            FragmentActionsEffect.collectFragmentActions(fragmentActions, null, (Function1) remembered, $composer2, 0, 1);
            // Final copy for the top bar lambda, because dismissDetailPane may have been replaced
            // by its default.
            Function0 closeAction = dismissDetailPane;
            ComposableLambda topBar = ComposableLambdaKt.d(1941961748, true, new Function2() {
                // When a controller exists, a() is called on it first, and then close, which is
                // dismissDetailPane or its no-op default.
                private Unit closeScreen(SoftwareKeyboardController controller, Function0 close) {
                    if (controller != null) {
                        controller.a();
                    }
                    close.a();
                    return Unit.a;
                }

                public final void topBarContent(Composer composer, int changed) {
                    // When the low two flag bits equal 2 and composer.h() is true, only K() runs
                    // and the top bar is not rebuilt.
                    if ((changed & 3) == 2 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(1941961748, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingPortAndAddressScreen.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:55)");
                    }
                    String title = StringResources_androidKt.b(R.string.remote_forwarding_title, composer, 6);
                    composer.U(-1633490746);
                    // The close lambda is re-created when T returns true for either captured
                    // value, so it stays tied to the current controller and close action.
                    boolean invalidClose = composer.T(keyboardController) | composer.T(closeAction);
                    Object rememberedClose = composer.C();
                    if (invalidClose || rememberedClose == Composer.a.a()) {
                        rememberedClose = (Function0) () -> closeScreen(keyboardController, closeAction);
                        composer.s(rememberedClose);
                    }
                    Function0 onClose = (Function0) rememberedClose;
                    composer.O();
                    // inPanel reaches the top bar as well as the view model, so both follow the
                    // same layout mode, and the title comes from the remote forwarding string
                    // resource.
                    PortForwardingTopBarKt.PortForwardingTopBar(false, inPanel, title, onClose, composer, 0, 1);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    topBarContent((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }, $composer2, 54);
            // Final copy for the content lambda, because modifier may have been replaced by
            // Modifier.a_5.
            Modifier scaffoldModifier = modifier;
            // Hosts the remote rule fragment with the wizard data as its arguments
            ComposableLambda content = ComposableLambdaKt.d(-710415457, true, new Function3() {
                public final void scaffoldContent(PaddingValues innerPaddings, Composer composer, int changed) {
                    Intrinsics.f(innerPaddings, "innerPaddings");
                    // If the caller left the first slot at 0, it becomes 4 when T(innerPaddings)
                    // is true and 2 otherwise. The skip test then requires bit 0 clear and bits 1
                    // and 4 set: 19 masks bits 0, 1 and 4, and 18 is bits 1 and 4.
                    if ((changed & 6) == 0) {
                        changed |= composer.T(innerPaddings) ? 4 : 2;
                    }
                    if ((changed & 19) == 18 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-710415457, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingPortAndAddressScreen.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:65)");
                    }
                    // A new Bundle is built from the captured wizardData each time this body runs,
                    // so the fragment is given the data of the current route.
                    Bundle bundle = new PortForwardingDataForRemoteRuleArgs.Builder(wizardData).build().toBundle();
                    Intrinsics.e(bundle, "toBundle(...)");
                    // The same scaffoldModifier given to the scaffold is combined with
                    // innerPaddings and used again for the fragment.
                    Modifier fragmentModifier = SizeKt.f(PaddingKt.h(scaffoldModifier, innerPaddings), 0.0F, 1, null);
                    composer.B(1765406104);
                    AndroidFragmentKt.a(PortForwardingDataForRemoteRule.class, fragmentModifier, FragmentStateKt.b(composer, 0), bundle, FragmentNoOpConsumer.INSTANCE, composer, 0, 0);
                    composer.S();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    scaffoldContent((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.a;
                }
            }, $composer2, 54);
            // The modifier slot of $dirty (bits 1 to 3, selected by & 14) is forwarded to the
            // scaffold together with scaffoldModifier, the top bar and the content lambda.
            ScaffoldKt.a(scaffoldModifier, topBar, null, null, null, 0, 0L, 0L, null, content, $composer2, 805306416 | ($dirty & 14), 508);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            $composer2.K();
        }
        // When j() returns a scope, it stores a lambda that calls invokeScreen with the
        // already-resolved argument values and the original flag integers.
        ScopeUpdateScope scopeUpdateScope = $composer2.j();
        if (scopeUpdateScope != null) {
            // Final copies for that lambda, because these parameters may have been reassigned to
            // defaults above.
            Modifier modifier5 = modifier;
            Function0 function03 = dismissDetailPane;
            Function1 function13 = onResult;
            PortForwardingPortAndAddressViewModel viewModel3 = viewModel;
            scopeUpdateScope.a((composer, changed) -> invokeScreen(modifier5, inPanel, wizardData, function03, function13, viewModel3, $changed, theirChanged, (Composer) composer, (Integer) changed));
        }
    }

    private static final Unit noOp() {
        return Unit.a;
    }

    private static final Unit ignoreInput(Object object) {
        Intrinsics.f(object, "it");
        return Unit.a;
    }

    /**
     * Registers the PortAndAddressForRemoteRuleRoute destination with a default argument map, fade
     * transitions for all four directions, and a content lambda built once per registration.
     */
    public static final void registerPortAndAddressForRemoteRuleRoute(NavGraphBuilder navGraphBuilder, NavHostController navController, String navigationSuiteType, Function0 dismissDetailPane) {
        Intrinsics.f(navGraphBuilder, "$this$registerPortAndAddressForRemoteRuleRoute");
        Intrinsics.f(navController, "navController");
        Intrinsics.f(navigationSuiteType, "navigationSuiteType");
        Intrinsics.f(dismissDetailPane, "dismissDetailPane");
        // Default argument map for the route, built from PortForwardingWizardData's default pair.
        Map defaultArguments = MapsKt.f(PortForwardingWizardData.Companion.defaultPair());
        // Forward and back navigation use the same fade pair, so entering by push and by pop look
        // the same.
        Function1 enterTransition = scope -> registerPortAndAddressForRemoteRuleRoute$lambda$2((AnimatedContentTransitionScope) scope);
        Function1 exitTransition = scope -> registerPortAndAddressForRemoteRuleRoute$lambda$3((AnimatedContentTransitionScope) scope);
        Function1 popEnterTransition = scope -> registerPortAndAddressForRemoteRuleRoute$lambda$4((AnimatedContentTransitionScope) scope);
        Function1 popExitTransition = scope -> registerPortAndAddressForRemoteRuleRoute$lambda$5((AnimatedContentTransitionScope) scope);
        ComposableLambda routeContent = ComposableLambdaKt.b(1892326748, true, new Function4() {
            public final void destinationContent(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
                Intrinsics.f($this$composable, "$this$composable");
                Intrinsics.f(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.J()) {
                    ComposerKt.R(1892326748, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForRemoteRuleRoute.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:92)");
                }
                // Obtains the typed route from the back stack entry through e0_2.a, giving access
                // to its wizard data.
                PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute route = (PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute) e0_2.a(navBackStackEntry, Reflection.b(PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute.class));
                String suiteType = navigationSuiteType;
                // Each run constructs a new PortAndAddressRemoteRuleContent with the current
                // route, controller and dismiss callback, and passes it to TabletPanelWrapper
                // along with the suite type.
                TabletPanelWrapper.TabletPanelWrapper(suiteType, ComposableLambdaKt.d(1802609825, true, new PortAndAddressRemoteRuleContent(suiteType, route, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override
            public Object d(Object o, Object o1, Object o2, Object o3) {
                destinationContent((AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.a;
            }
        });
        List deepLinks = CollectionsKt.l();
        // The route class, argument map, list, four transition functions and routeContent are all
        // passed to NavGraphBuilderKt.a.
        NavGraphBuilderKt.a(navGraphBuilder, Reflection.b(PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute.class), defaultArguments, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, routeContent);
    }

    /**
     * Enter and pop-enter both return FadeTransitions' enter transition.
     */
    private static final EnterTransition registerPortAndAddressForRemoteRuleRoute$lambda$2(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.f($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    /**
     * Exit and pop-exit both return FadeTransitions' exit transition.
     */
    private static final ExitTransition registerPortAndAddressForRemoteRuleRoute$lambda$3(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.f($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition registerPortAndAddressForRemoteRuleRoute$lambda$4(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.f($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition registerPortAndAddressForRemoteRuleRoute$lambda$5(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.f($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }
}
