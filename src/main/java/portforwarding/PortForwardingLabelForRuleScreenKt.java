/*
 * Declares the Compose screen that hosts the PortForwardingLabelForRule fragment and registers it
 * as a navigation destination. registerPortForwardingLabelForRuleRoute adds a composable for
 * LabelForRuleRoute, whose content, LabelForRuleRouteContent, calls
 * ComposePortForwardingLabelForRuleScreen with the route's wizard data and with back and navigate
 * callbacks. The screen first resolves its defaults, including a view model from the nearest
 * ViewModelStoreOwner. It then draws a Scaffold: the top bar shows the view model's title flow,
 * and the body hosts the fragment with arguments built from the wizard data. A Submitted event
 * from the view model becomes a navigation to the route it carries, and any other event throws.
 */
package portforwarding;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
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
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import args.WizardArgs;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLabelForRuleScreenViewModel;

import common.FragmentActionsKt;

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
import kotlin.jvm.internal.Reflection;

import ui.compose.components.TabletPanelWrapper;

public abstract class PortForwardingLabelForRuleScreenKt {

    /**
     * $changed packs bit 0, a forced-recompose flag, then three bits per parameter in order:
     * modifier bits 1–3, inPanel 4–6, wizardData 7–9, onBack 10–12, onEvent 13–15 and viewModel
     * 16–18. $default holds one bit per parameter in the same order. The body first completes each
     * parameter's bits, then either skips or resolves defaults and draws.
     */
    public static final void ComposePortForwardingLabelForRuleScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 onBack, Function1 onEvent, PortForwardingLabelForRuleScreenViewModel viewModel, Composer $composer, int $changed, int $default) {
        int $changed2 = $changed;
        Composer $composer2 = $composer.startRestartGroup(172013809);
        int modifierDefault = $default & 1;
        Modifier modifier3;
        // A defaulted modifier gets 6, both low bits of its slot (static), because its value is
        // replaced later. For example, $default = 1 makes modifierDefault 1, adds 6, and later
        // sets modifier3 to Modifier.Companion.
        if (modifierDefault != 0) {
            $changed2 = $changed | 6;
            modifier3 = modifier;
        } else if (($changed & 6) == 0) {
            modifier3 = modifier;
            $changed2 = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier3 = modifier;
        }
        // The remaining parameters follow the same pattern, three bits higher each time: inPanel
        // uses 48, 32 and 16; wizardData 384, 256 and 128; onBack 3072, 2048 and 1024; onEvent
        // 24576, 16384 and 8192.
        if (($default & 2) != 0) {
            $changed2 |= 48;
        } else if (($changed & 48) == 0) {
            $changed2 |= $composer2.changed(inPanel) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $changed2 |= 384;
        } else if (($changed & 384) == 0) {
            // changedInstance compares by identity, so a new but equal wizardData, onBack or
            // onEvent object counts as changed.
            $changed2 |= $composer2.changedInstance(wizardData) ? 256 : 128;
        }
        int onBackDefault = $default & 8;
        Function0 onBack2;
        if (onBackDefault != 0) {
            $changed2 |= 3072;
            onBack2 = onBack;
        } else if (($changed & 3072) == 0) {
            onBack2 = onBack;
            $changed2 |= $composer2.changedInstance(onBack) ? 2048 : 1024;
        } else {
            onBack2 = onBack;
        }
        int onEventDefault = $default & 16;
        Function1 onEvent2;
        if (onEventDefault != 0) {
            $changed2 |= 24576;
            onEvent2 = onEvent;
        } else if (($changed & 24576) == 0) {
            onEvent2 = onEvent;
            $changed2 |= $composer2.changedInstance(onEvent) ? 16384 : 8192;
        } else {
            onEvent2 = onEvent;
        }
        PortForwardingLabelForRuleScreenViewModel portForwardingLabelForRuleScreenViewModel;
        // A defaulted view model is always recorded as unchanged (65536) because it is looked up
        // below rather than passed in. A supplied one gets 131072 or 65536 depending on its
        // identity.
        if (($changed & 196608) == 0) {
            int viewModelChanged;
            if (($default & 32) == 0) {
                portForwardingLabelForRuleScreenViewModel = viewModel;
                if ($composer2.changedInstance(viewModel)) {
                    viewModelChanged = 131072;
                } else {
                    viewModelChanged = 65536;
                }
            } else {
                portForwardingLabelForRuleScreenViewModel = viewModel;
                viewModelChanged = 65536;
            }
            $changed2 |= viewModelChanged;
        } else {
            portForwardingLabelForRuleScreenViewModel = viewModel;
        }
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the unchanged bit of every slot, and the
        // mask adds bit 0. So the body is skipped only when no parameter reported a change, the
        // call is not forced and the composer is skipping.
        if (($changed2 & 74899) == 74898 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            $composer2.startDefaults();
            // Bit 0 is set when restartComposePortForwardingLabelForRuleScreen re-runs this
            // function with the values resolved on an earlier pass. If the defaults are still
            // valid, this group is skipped and those values are used as they are.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                if (($default & 32) != 0) {
                    // ANDing with -458753 clears 458752 (7 shifted left 16), which resets the
                    // view-model slot, since that value was created here and not by the caller.
                    $changed2 &= -458753;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier3 = Modifier.Companion;
                }
                // Each default callback is a no-op remembered on first composition, so later
                // passes get the same instance and its identity check reports no change.
                if (onBackDefault != 0) {
                    $composer2.startReplaceGroup(1849434622);
                    Object it$iv = $composer2.rememberedValue();
                    if (it$iv == Composer.Companion.getEmpty()) {
                        it$iv = (Function0) () -> noOpBack();
                        $composer2.updateRememberedValue(it$iv);
                    }
                    onBack2 = (Function0) it$iv;
                    $composer2.endReplaceGroup();
                }
                if (onEventDefault != 0) {
                    $composer2.startReplaceGroup(1849434622);
                    Object it$iv2 = $composer2.rememberedValue();
                    if (it$iv2 == Composer.Companion.getEmpty()) {
                        it$iv2 = (Function1) event -> noOpEvent(event);
                        $composer2.updateRememberedValue(it$iv2);
                    }
                    onEvent2 = (Function1) it$iv2;
                    $composer2.endReplaceGroup();
                }
                // The view model comes from the current LocalViewModelStoreOwner. It uses that
                // owner's default creation extras when the owner has a default factory, and empty
                // extras otherwise. viewModel returns the instance this owner already holds for
                // the class or creates one. With no owner, an IllegalStateException is thrown.
                if (($default & 32) != 0) {
                    ViewModelStoreOwner viewModelStoreOwner$iv = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 6);
                    if (viewModelStoreOwner$iv == null) {
                        throw new IllegalStateException(("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner").toString());
                    }
                    CreationExtras extras$iv = viewModelStoreOwner$iv instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner$iv).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    portForwardingLabelForRuleScreenViewModel = (PortForwardingLabelForRuleScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PortForwardingLabelForRuleScreenViewModel.class), viewModelStoreOwner$iv, null, null, extras$iv, $composer2, 0, 0);
                    // Same reset of the view-model slot as on the restart path.
                    $changed2 &= -458753;
                }
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(172013809, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLabelForRuleScreen (ComposePortForwardingLabelForRuleScreen.kt:37)");
            }
            PortForwardingLabelForRuleScreenViewModel.Companion.attach(portForwardingLabelForRuleScreenViewModel);
            // The panel flag is written to the view model on every run of the body, before its
            // fragment actions and title flow are read.
            portForwardingLabelForRuleScreenViewModel.setInPanel(inPanel);
            iu.a0_2 fragmentActions = portForwardingLabelForRuleScreenViewModel.getFragmentActions();
            $composer2.startReplaceGroup(5004770);
            // 57344 (7 shifted left 13) isolates onEvent's slot, and 16384 is its changed value.
            // The handler is rebuilt only when the caller passed a different onEvent instance or
            // nothing is remembered yet.
            boolean onEventChanged = (57344 & $changed2) == 16384;
            Object it$iv3 = $composer2.rememberedValue();
            if (onEventChanged || it$iv3 == Composer.Companion.getEmpty()) {
                Function1 onEvent3 = onEvent2;
                // Each view-model event goes through handleEvent, which throws for anything but
                // Submitted.
                it$iv3 = (Function1) event -> handleEvent(onEvent3, (PortForwardingLabelForRuleScreenViewModel.Event) event);
                $composer2.updateRememberedValue(it$iv3);
            }
            Function1 eventHandler = (Function1) it$iv3;
            $composer2.endReplaceGroup();
            // Unless onEvent changed, the same handler instance is passed to bindFragmentActions
            // on every pass.
            FragmentActionsKt.bindFragmentActions(fragmentActions, null, eventHandler, $composer2, 0, 1);
            // collectAsStateWithLifecycle collects the title flow only while the lifecycle is at
            // least started, keeping the latest value in State.
            State screenTitle = FlowExtKt.collectAsStateWithLifecycle(portForwardingLabelForRuleScreenViewModel.getScreenTitle(), (LifecycleOwner) null, null, null, $composer2, 0, 7);
            // Copied into an effectively final local because onBack2 is reassigned above, and Java
            // lambdas and inner classes may capture only effectively final variables.
            Function0 onBack3 = onBack2;
            ComposableLambda composableLambda$iv$iv = ComposableLambdaKt.rememberComposableLambda(690300597, true, new Function2() {
                public final void invoke(Composer $composer4, int $changed3) {
                    if (($changed3 & 3) == 2 && $composer4.getSkipping()) {
                        $composer4.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(690300597, $changed3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLabelForRuleScreen.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:54)");
                    }
                    // The title State is read inside the top-bar lambda, so a new title recomposes
                    // this lambda's scope rather than the whole screen.
                    String title = PortForwardingLabelForRuleScreenKt.readScreenTitle(screenTitle);
                    PortForwardingTopBarKt.PortForwardingTopBar(false, inPanel, title, onBack3, $composer4, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54);
            Modifier scaffoldModifier = modifier3;
            // ($changed2 & 14) passes the modifier's three bits through as Scaffold's first slot.
            // 805306416 is 48 + 805306368, which marks the top bar (slot 1) and the content lambda
            // (slot 9, bits 28–29) as static. Default mask 508 (bits 2–8) leaves the seven nulls
            // and zeros in between to Scaffold's defaults.
            ScaffoldKt.Scaffold(modifier3, composableLambda$iv$iv, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1962076608, true, new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(PaddingValues innerPaddings, Composer $composer4, int $changed3) {
                    // When the paddings' slot is unset, it is filled by comparing with the last
                    // value: 4 means changed, 2 means unchanged.
                    if (($changed3 & 6) == 0) {
                        $changed3 |= $composer4.changed(innerPaddings) ? 4 : 2;
                    }
                    // Skips only when the masked flags equal 18, which needs bit 0 clear and the
                    // paddings' unchanged bit set while the composer is skipping.
                    if (($changed3 & 19) == 18 && $composer4.getSkipping()) {
                        $composer4.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1962076608, $changed3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLabelForRuleScreen.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:61)");
                    }
                    // The fragment's argument Bundle is rebuilt from wizardData each time this
                    // body runs.
                    WizardArgs wizardArgs = new WizardArgs.Builder(wizardData).build();
                    Bundle bundle = wizardArgs.toBundle();
                    // Padding by the Scaffold's inner paddings keeps the fragment clear of the top
                    // bar.
                    Modifier contentModifier = SizeKt.f(PaddingKt.padding(Modifier.Companion, innerPaddings), 0.0f, 1, null);
                    $composer4.startReplaceableGroup(1765406104);
                    // AndroidFragment hosts a PortForwardingLabelForRule with the bundle as its
                    // arguments, and rememberFragmentState keeps its state across recompositions.
                    // NoOpFragmentCallback receives the fragment and does nothing with it.
                    AndroidFragmentKt.AndroidFragment(PortForwardingLabelForRule.class, contentModifier, FragmentStateKt.rememberFragmentState($composer4, 0), bundle, NoOpFragmentCallback.INSTANCE, $composer4, 0, 0);
                    $composer4.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, $composer2, 54), $composer2, ($changed2 & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when this scope cannot be recomposed by itself. Otherwise
        // the restart lambda captures the resolved modifier, callbacks and view model rather than
        // the raw arguments, so remembered defaults and the fetched view model are handed back
        // instead of being recreated.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = $composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier modifier2 = modifier3;
            Function0 function0 = onBack2;
            Function1 function1 = onEvent2;
            PortForwardingLabelForRuleScreenViewModel viewModel2 = portForwardingLabelForRuleScreenViewModel;
            // Re-runs this composable with the same arguments on recomposition
            scopeUpdateScopeEndRestartGroup.updateScope((composer, changed) -> restartComposePortForwardingLabelForRuleScreen(modifier2, inPanel, wizardData, function0, function1, viewModel2, $changed, $default, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * Default for onBack; does nothing.
     */
    private static final Unit noOpBack() {
        return Unit.INSTANCE;
    }

    /**
     * Default for onEvent; ignores its argument.
     */
    private static final Unit noOpEvent(Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Only Submitted is handled: its route goes to onEvent, which in LabelForRuleRouteContent
     * navigates to it. Any other event throws NoWhenBranchMatchedException.
     */
    private static final Unit handleEvent(Function1 onEvent, PortForwardingLabelForRuleScreenViewModel.Event it) {
        if (!(it instanceof PortForwardingLabelForRuleScreenViewModel.Event.Submitted)) {
            throw new NoWhenBranchMatchedException();
        }
        onEvent.invoke(((PortForwardingLabelForRuleScreenViewModel.Event.Submitted) it).getRoute());
        return Unit.INSTANCE;
    }

    /**
     * Unchecked cast of the title State's current value; a null value stays null.
     */
    private static final String screenTitle(State state) {
        return (String) state.getValue();
    }

    /**
     * Recomposition entry point. It ORs 1 into the saved flags so the next pass is treated as
     * forced and reuses the resolved defaults, and updateChangedFlags prepares those flags for the
     * new pass. $default is passed unchanged.
     */
    private static final Unit restartComposePortForwardingLabelForRuleScreen(Modifier modifier, boolean z, PortForwardingWizardData portForwardingWizardData, Function0 function0, Function1 function1, PortForwardingLabelForRuleScreenViewModel portForwardingLabelForRuleScreenViewModel, int i, int i2, Composer composer, int i3) {
        ComposePortForwardingLabelForRuleScreen(modifier, z, portForwardingWizardData, function0, function1, portForwardingLabelForRuleScreenViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Public accessor that the anonymous top-bar lambda uses to reach the private screenTitle.
     */
    public static final String readScreenTitle(State state) {
        return screenTitle(state);
    }

    /**
     * Adds a composable destination keyed by the LabelForRuleRoute class. It has a type map
     * holding PortForwardingWizardData's single entry, no deep links, and fade transitions for
     * both push and pop. navController, navigationSuiteType and dismissDetailPane are captured for
     * the content.
     */
    public static final void registerPortForwardingLabelForRuleRoute(NavGraphBuilder navGraphBuilder, NavHostController navController, String navigationSuiteType, Function0 dismissDetailPane) {
        Map arguments = MapsKt.mapOf(PortForwardingWizardData.Companion.typeMapEntry());
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.LabelForRuleRoute.class), arguments, CollectionsKt.emptyList(), scope -> enterTransition((AnimatedContentTransitionScope) scope), scope -> exitTransition((AnimatedContentTransitionScope) scope), scope -> popEnterTransition((AnimatedContentTransitionScope) scope), scope -> popExitTransition((AnimatedContentTransitionScope) scope), null, ComposableLambdaKt.composableLambdaInstance(207457943, true, new Function4() {
            public final void invoke(p.b_2 $this$composable, NavBackStackEntry navBackStackEntry, Composer $composer, int $changed) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(207457943, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLabelForRuleRoute.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:88)");
                }
                // The back stack entry is turned into the typed LabelForRuleRoute whose wizard
                // data the screen shows.
                PortForwardingNavGraphRoute.LabelForRuleRoute route = (PortForwardingNavGraphRoute.LabelForRuleRoute) androidx.navigation.e0_2.a(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.LabelForRuleRoute.class));
                String suiteType = navigationSuiteType;
                // TabletPanelWrapper receives the suite type and a remembered lambda wrapping a
                // new LabelForRuleRouteContent built with the route, nav controller and dismiss
                // callback.
                TabletPanelWrapper.TabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(593253746, true, new LabelForRuleRouteContent(suiteType, route, navController, dismissDetailPane), $composer, 54), $composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((p.b_2) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * All four transitions are the same fade: pop enter equals enter, and pop exit equals exit.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition enterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        return FadeTransitions.INSTANCE.getExitTransition();
    }
}
