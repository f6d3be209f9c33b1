/*
 * Hosts the local-forwarding port-and-address step as a Compose screen that embeds the
 * PortForwardingDataForLocalRule fragment, and registers that screen as a navigation destination.
 * registerPortAndAddressForLocalRuleRoute adds the destination with fade transitions; its content
 * reads the typed route from the back stack entry and renders it through
 * PortAndAddressRouteContent, which calls ComposablePortForwardingDataForLocalRuleScreen. The
 * screen resolves its view model, sets panel mode on it, draws a top bar whose back action hides
 * the keyboard first, and places the fragment built from the wizard data in the content area.
 * Fragment actions emitted by the view model go through handleFragmentAction to the navigate
 * callback, and recompose re-runs the screen when its restart scope is invalidated.
 */
package portforwarding;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.m_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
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
import androidx.navigation.e0_2;

import args.PortForwardingDataForLocalRuleArgs;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingDataForLocalRuleScreenViewModel;

import et.s0_2;

import events.FlowEventsKt;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

import o0.p2_2;

import ui.compose.components.TabletPanelWrapper;

/**
 * Holds only static methods; every call gets its state from its parameters and the composer.
 */
public abstract class PortForwardingLocalRuleScreen {

    /**
     * Each parameter owns a slot in changed and dirty: modifier 0x6, isInPanel 0x30, wizardData
     * 0x180, onBack 0xc00, onNavigate 0x6000 and viewModel 0x30000. Within a slot, the lower bit
     * means unchanged, the higher bit means changed, and both bits mean the value was defaulted or
     * declared settled by the caller. The defaults bits 1, 2, 4, 8, 0x10 and 0x20, in the same
     * order, ask the method to supply that parameter itself.
     */
    public static final void ComposablePortForwardingDataForLocalRuleScreen(Modifier modifier, boolean isInPanel,
            PortForwardingWizardData wizardData, Function0 onBack, Function1 onNavigate,
            PortForwardingDataForLocalRuleScreenViewModel viewModel, Composer composer, int changed, int defaults) {
        // Compose change/default bitmask handling for each parameter.
        int dirty = changed;
        // Must stay paired with endRestartGroup at the end of the method; the scope returned there
        // is what allows recompose to re-run this call.
        Composer restartComposer = composer.startRestartGroup(1316242810);
        int modifierDefault = defaults & 1;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both slot bits set and is never passed to changed(),
            // because its real value is chosen later inside the defaults block.
            dirty = changed | 6;
            modifierValue = modifier;
        } else if ((changed & 6) == 0) {
            modifierValue = modifier;
            // For example, a new modifier makes changed() return true and sets the slot to 4; the
            // same modifier sets it to 2.
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifierValue = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(isInPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // Object parameters are checked with changedInstance, while the boolean above uses
            // changed.
            dirty |= restartComposer.changedInstance(wizardData) ? 256 : 128;
        }
        int onBackDefault = defaults & 8;
        Function0 onBackValue;
        if (onBackDefault != 0) {
            dirty |= 0xc00;
            onBackValue = onBack;
        } else if ((changed & 0xc00) == 0) {
            onBackValue = onBack;
            dirty |= restartComposer.changedInstance(onBack) ? 2048 : 1024;
        } else {
            onBackValue = onBack;
        }
        int onNavigateDefault = defaults & 0x10;
        Function1 onNavigateValue;
        if (onNavigateDefault != 0) {
            dirty |= 0x6000;
            onNavigateValue = onNavigate;
        } else if ((changed & 0x6000) == 0) {
            onNavigateValue = onNavigate;
            dirty |= restartComposer.changedInstance(onNavigate) ? 16384 : 8192;
        } else {
            onNavigateValue = onNavigate;
        }
        PortForwardingDataForLocalRuleScreenViewModel viewModelValue;
        // Unlike the other parameters, a defaulted view model is first marked unchanged (65536).
        // Its slot is cleared again once the view model is resolved, or on the skip path.
        if ((0x30000 & changed) == 0) {
            int viewModelDirty;
            if ((defaults & 0x20) == 0) {
                viewModelValue = viewModel;
                if (restartComposer.changedInstance(viewModel)) {
                    viewModelDirty = 131072;
                } else {
                    viewModelDirty = 65536;
                }
            } else {
                viewModelValue = viewModel;
                viewModelDirty = 65536;
            }
            dirty |= viewModelDirty;
        } else {
            viewModelValue = viewModel;
        }
        // 0x12493 keeps bit 0 and the lower bit of each of the six slots; equality with 0x12492
        // needs bit 0 clear and every slot reporting unchanged or settled. For example, onNavigate
        // marked changed (16384) leaves bit 13 clear, so the body runs.
        if ((0x12493 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults bracket the evaluation of default values, so that on a
            // forced re-run with valid defaults those values can be kept instead of being rebuilt.
            restartComposer.startDefaults();
            // Bit 0 is set by recompose. When the defaults are still valid, the values passed back
            // in are already resolved and are reused as they are.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                dirty = (defaults & 0x20) != 0 ? dirty & ~0x70000 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = Modifier.Companion;
                }
                if (onBackDefault != 0) {
                    // There is no key, so the no-op back callback is created once per composition
                    // slot and the same instance is reused afterwards.
                    restartComposer.startReplaceGroup(1849434622);
                    Object rememberedOnBack = restartComposer.rememberedValue();
                    if (rememberedOnBack == Composer.Companion.getEmpty()) {
                        rememberedOnBack = (Function0) () -> defaultOnBack();
                        restartComposer.updateRememberedValue(rememberedOnBack);
                    }
                    onBackValue = (Function0) rememberedOnBack;
                    restartComposer.endReplaceGroup();
                }
                if (onNavigateDefault != 0) {
                    // Same one-time remembering for the navigate fallback; a stable instance keeps
                    // the action handler below from being rebuilt.
                    restartComposer.startReplaceGroup(1849434622);
                    Object rememberedOnNavigate = restartComposer.rememberedValue();
                    if (rememberedOnNavigate == Composer.Companion.getEmpty()) {
                        rememberedOnNavigate = (Function1) destination -> defaultOnNavigate(destination);
                        restartComposer.updateRememberedValue(rememberedOnNavigate);
                    }
                    onNavigateValue = (Function1) rememberedOnNavigate;
                    restartComposer.endReplaceGroup();
                }
                if ((defaults & 0x20) != 0) {
                    // The view model is looked up from the nearest ViewModelStoreOwner; if no
                    // owner is provided, composition fails with the exception below.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide default creation extras have them used for creating the
                    // view model; any other owner falls back to empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    viewModelValue = (PortForwardingDataForLocalRuleScreenViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(PortForwardingDataForLocalRuleScreenViewModel.class),
                            owner, null, null, extras, restartComposer, 0, 0);
                    // Clears the view model's slot in dirty after it has been resolved here,
                    // matching the clearing done on the skip path.
                    dirty &= ~0x70000;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1316242810, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen (ComposablePortForwardingDataForLocalRuleScreen.kt:38)");
            }
            // Runs on every pass that is not skipped, so a new isInPanel value reaches the view
            // model on the next composition after it changes.
            PortForwardingDataForLocalRuleScreenViewModel.Companion.attach(viewModelValue);
            viewModelValue.setInPanel(isInPanel);
            // The keyboard controller can be null; both handleFragmentAction and the top bar back
            // action check for null before hiding the keyboard.
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) restartComposer
                    .consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            var fragmentActions = viewModelValue.getFragmentActions();
            restartComposer.startReplaceGroup(-1633490746);
            // The handler is rebuilt when the keyboard controller changes or when onNavigate's
            // slot equals 16384 (marked changed). A defaulted onNavigate has slot 0x6000, which is
            // not equal to 16384, so it never causes a rebuild.
            boolean actionHandlerChanged = restartComposer.changed(keyboardController) | (0xe000 & dirty) == 16384;
            Object rememberedActionHandler = restartComposer.rememberedValue();
            if (actionHandlerChanged || rememberedActionHandler == Composer.Companion.getEmpty()) {
                // onNavigateValue is reassigned above and so is not effectively final; a Java
                // lambda can only capture it through this copy.
                Function1 navigate = onNavigateValue;
                rememberedActionHandler = (Function1) action -> handleFragmentAction(keyboardController, navigate,
                        (PortForwardingDataForLocalRuleScreenViewModel.FragmentAction) action);
                restartComposer.updateRememberedValue(rememberedActionHandler);
            }
            Function1 actionHandler = (Function1) rememberedActionHandler;
            restartComposer.endReplaceGroup();
            // Each action emitted on fragmentActions is handed to actionHandler, so navigation
            // requested by the fragment ends up at onNavigateValue.
            FlowEventsKt.CollectEvents(fragmentActions, null, actionHandler, restartComposer, 0, 1);
            // Copied for capture for the same reason as navigate above: onBackValue is assigned in
            // several branches.
            Function0 onBackForTopBar = onBackValue;
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-26588610, true, new Function2() {
                // Hides the keyboard before going back.
                private Unit hideKeyboardAndGoBack(SoftwareKeyboardController controller, Function0 back) {
                    if (controller != null) {
                        controller.hide();
                    }
                    back.invoke();
                    return Unit.INSTANCE;
                }

                public final void composeTopBar(Composer topBarComposer, int topBarChanged) {
                    // The top bar skips only when bit 0 of its flags is clear, bit 1 is set and
                    // skipping is allowed.
                    if ((topBarChanged & 3) == 2 && topBarComposer.getSkipping()) {
                        topBarComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-26588610, topBarChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:55)");
                    }
                    String title = StringResources_androidKt.stringResource(R.string.local_forwarding_title, topBarComposer, 6);
                    boolean inPanel = isInPanel;
                    topBarComposer.startReplaceGroup(-1633490746);
                    // The back action is rebuilt when either the keyboard controller or the outer
                    // back callback changes; the | runs both checks every time so that both keys
                    // stay recorded.
                    boolean backChanged = topBarComposer.changed(keyboardController) | topBarComposer.changed(onBackForTopBar);
                    SoftwareKeyboardController controller = keyboardController;
                    Function0 back = onBackForTopBar;
                    Object rememberedBack = topBarComposer.rememberedValue();
                    if (backChanged || rememberedBack == Composer.Companion.getEmpty()) {
                        rememberedBack = (Function0) () -> hideKeyboardAndGoBack(controller, back);
                        topBarComposer.updateRememberedValue(rememberedBack);
                    }
                    Function0 onTopBarBack = (Function0) rememberedBack;
                    topBarComposer.endReplaceGroup();
                    // The top bar reads inPanel through the captured isInPanel, so it follows the
                    // same panel flag that was set on the view model.
                    PortForwardingTopBarKt.PortForwardingTopBar(false, inPanel, title, onTopBarBack, topBarComposer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    composeTopBar((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            Modifier scaffoldModifier = modifierValue;
            p2_2.a(modifierValue, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(290950409, true, new Function3() {
                public final void composeContent(PaddingValues innerPaddings, Composer contentComposer, int contentChanged) {
                    // If the caller did not settle the paddings slot, it is filled here: 4 when
                    // innerPaddings changed, 2 when it did not.
                    if ((contentChanged & 6) == 0) {
                        contentChanged |= contentComposer.changed(innerPaddings) ? 4 : 2;
                    }
                    // 0x13 keeps bits 0, 1 and 4; the result equals 18 only when bit 0 is clear
                    // and the paddings are unchanged, which is the only case where the content may
                    // skip.
                    if ((contentChanged & 0x13) == 18 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(290950409, contentChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:65)");
                    }
                    // The fragment arguments are rebuilt from wizardData on every run of the
                    // content, so the fragment always receives the current wizard data.
                    Bundle bundle = new PortForwardingDataForLocalRuleArgs.Builder(wizardData).build().toBundle();
                    // The fragment fills the content area inside the inner paddings.
                    Modifier fragmentModifier = p_2.f(m_2.h(Modifier.Companion, innerPaddings), 0.0F, 1, null);
                    contentComposer.startReplaceableGroup(1765406104);
                    // AndroidFragment creates the fragment class with these arguments and a
                    // fragment state remembered in this composition. The no-op callback means
                    // nothing further is applied to the fragment when it updates.
                    AndroidFragmentKt.AndroidFragment(PortForwardingDataForLocalRule.class, fragmentModifier,
                            FragmentStateKt.rememberFragmentState(contentComposer, 0), bundle,
                            FragmentNoOpInitializer.INSTANCE, contentComposer, 0, 0);
                    contentComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    composeContent((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means no restart was recorded, and then no re-run is registered.
        ScopeUpdateScope endScope = restartComposer.endRestartGroup();
        if (endScope != null) {
            // These are the values after default resolution, copied so the restart lambda can
            // capture them. A re-run therefore receives the resolved callbacks and view model,
            // while changed and defaults are passed on unchanged.
            Modifier restartModifier = modifierValue;
            Function0 restartOnBack = onBackValue;
            Function1 restartOnNavigate = onNavigateValue;
            PortForwardingDataForLocalRuleScreenViewModel restartViewModel = viewModelValue;
            endScope.updateScope((nextComposer, force) -> recompose(restartModifier, isInPanel, wizardData, restartOnBack,
                    restartOnNavigate, restartViewModel, changed, defaults, nextComposer, force));
        }
    }

    private static final Unit defaultOnBack() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnNavigate(Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Only NavigateTo is handled; any other action type throws NoWhenBranchMatchedException. The
     * keyboard is hidden before the route is passed to onNavigate.
     */
    private static final Unit handleFragmentAction(SoftwareKeyboardController keyboardController, Function1 onNavigate,
            PortForwardingDataForLocalRuleScreenViewModel.FragmentAction action) {
        if (!(action instanceof PortForwardingDataForLocalRuleScreenViewModel.FragmentAction.NavigateTo)) {
            throw new NoWhenBranchMatchedException();
        }
        if (keyboardController != null) {
            keyboardController.hide();
        }
        onNavigate.invoke(((PortForwardingDataForLocalRuleScreenViewModel.FragmentAction.NavigateTo) action).getRoute());
        return Unit.INSTANCE;
    }

    /**
     * Setting bit 0 of changed does two things: it rules out the whole-body skip, which needs bit
     * 0 clear, and it enables the branch that keeps the already-resolved defaults while they are
     * still valid.
     */
    private static final Unit recompose(Modifier modifier, boolean isInPanel, PortForwardingWizardData wizardData,
            Function0 onBack, Function1 onNavigate, PortForwardingDataForLocalRuleScreenViewModel viewModel, int changed,
            int defaults, Composer composer, int force) {
        ComposablePortForwardingDataForLocalRuleScreen(modifier, isInPanel, wizardData, onBack, onNavigate, viewModel,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The navigationSuiteType passed here is given to PortAndAddressRouteContent as its title and
     * to TabletPanelWrapper. dismissDetailPane is used only when back has no earlier entry to pop
     * to.
     */
    public static final void registerPortAndAddressForLocalRuleRoute(NavGraphBuilder navGraphBuilder, NavHostController navController, String navigationSuiteType, Function0 dismissDetailPane) {
        Map typeMap = s0_2.f(PortForwardingWizardData.Companion.getNavTypeMapping());
        // All four transitions ignore their scope and use fades: both enter cases fade in, and
        // both exit cases fade out.
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        // This lambda instance is created once when the route is registered, not inside a
        // composition; it runs each time the destination is composed.
        ComposableLambda routeContent = ComposableLambdaKt.composableLambdaInstance(-1329133704, true, new Function4() {
            public final void composeRoute(AnimatedContentScope scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1329133704, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForLocalRuleRoute.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:92)");
                }
                // The cast expects the value e0_2.a yields for this entry to be the route type
                // this destination was registered with.
                PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute route = (PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute) e0_2.a(navBackStackEntry,
                        Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute.class));
                String suiteType = navigationSuiteType;
                // The content object is recreated on each pass, but it is wrapped by
                // rememberComposableLambda under a fixed key.
                TabletPanelWrapper.TabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(1717494845, true,
                        new PortAndAddressRouteContent(suiteType, route, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                composeRoute((AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        });
        // No deep links lead to this destination, so it is reached only through in-app navigation
        // by its route type.
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(navGraphBuilder,
                Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute.class), typeMap,
                deepLinks, enter, exit, popEnter, popExit, null, routeContent);
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope scope) {
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition enterTransition(AnimatedContentTransitionScope scope) {
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope scope) {
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope scope) {
        return FadeTransitions.INSTANCE.getEnterTransition();
    }
}
