/*
 * Shows the snippet variable setup screen and registers it as a navigation destination.
 * registerRoute adds a destination for SetupSnippetVariablesRoute. That destination's content
 * reads the route's snippet id, multi-execution flag and source origin, builds back and
 * host-selection callbacks from the NavController, and passes them all to ScreenContent.
 * ScreenContent resolves a view model, turns its fragment actions into navigation or back calls,
 * and lays out a top bar and a content area. The content area hosts the SnippetVariableSetup
 * fragment, with a Bundle built from the snippet loaded by its local id. The top bar's navigation
 * icon hides the keyboard and calls the back callback, while its action button sends a Back action
 * to the view model.
 */
package app.snippets;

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
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.fragment.app.Fragment;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.common.FragmentActionsEffect;
import app.di.AppComponents;
import ui.compose.components.TabletPanelWrapper;
import app.snippets2.SnippetVariableSetupArguments;
import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetup;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel;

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
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds only static composables, route registration and helper lambda classes; nothing is
 * instantiated.
 */
public abstract class ComposeSnippetVariableSetupScreen {

    /**
     * Composable for the screen. Parameter i carries per-argument change flags from the caller,
     * and i2 is a bitmask of arguments left at their defaults: 1 is modifier, 2 is multiExecution,
     * 128 is the view model. Before drawing, it calls attach and setInPanel on the view model
     * every time the body runs. Callers that pass 128 in i2 get the view model from
     * LocalViewModelStoreOwner, which must be present or an IllegalStateException is thrown.
     */
    public static final void ScreenContent(Modifier modifier, boolean multiExecution, SnippetSourceOrigin snippetSourceOrigin, long snippetId, boolean inPanel, Function0<Unit> onBackClick, Function2<? super Long, ? super String, Unit> onNavigateToRunSnippetHostSelect, SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel, Composer composer, int i, int i2) {
        // dirty starts as the caller's flags and gains one 3-bit slot per parameter. Each slot
        // records whether that argument is static, changed or unchanged, and the skip check below
        // and the remember keys read these slots.
        int dirty = i;
        Intrinsics.checkNotNullParameter(snippetSourceOrigin, "snippetSourceOrigin");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onNavigateToRunSnippetHostSelect, "onNavigateToRunSnippetHostSelect");
        // The group key ties this call's remembered values and its restart scope to one place in
        // the composition.
        Composer restartComposer = composer.startRestartGroup(-246674040);
        // When modifier is defaulted, its slot is marked static (6) and no comparison is made. The
        // actual default of Modifier.Companion is only assigned later, inside the defaults block.
        int modifierDefault = i2 & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = i | 6;
            modifier2 = modifier;
        } else if ((i & 6) == 0) {
            modifier2 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
        }
        // Same pattern as the modifier, shifted left. multiExecution's slot is 48, set to 32 when
        // changed() reports a difference and to 16 when it does not.
        int multiExecutionDefault = i2 & 2;
        if (multiExecutionDefault != 0) {
            dirty |= 48;
        } else if ((i & 48) == 0) {
            dirty |= restartComposer.changed(multiExecution) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            dirty |= 384;
        } else if ((i & 384) == 0) {
            // The enum is compared by ordinal, so two origins count as the same whenever their
            // ordinals match.
            dirty |= restartComposer.changed(snippetSourceOrigin.ordinal()) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            dirty |= 3072;
        } else if ((i & 3072) == 0) {
            dirty |= restartComposer.changed(snippetId) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            dirty |= 24576;
        } else if ((i & 24576) == 0) {
            dirty |= restartComposer.changed(inPanel) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            dirty |= 196608;
        } else if ((i & 196608) == 0) {
            // Lambdas are compared with changedInstance (by identity), so a caller that builds a
            // new lambda on every composition marks this slot changed each time.
            dirty |= restartComposer.changedInstance(onBackClick) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            dirty |= 1572864;
        } else if ((i & 1572864) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateToRunSnippetHostSelect) ? 1048576 : 524288;
        }
        SnippetVariableSetupScreenViewModel viewModel;
        // The view model slot is only computed when the caller has not already supplied flags for
        // it. If the view model is defaulted, it is treated as unchanged (4194304) because the
        // real instance is resolved further down.
        if ((12582912 & i) == 0) {
            int viewModelFlag;
            if ((i2 & 128) == 0) {
                viewModel = snippetVariableSetupScreenViewModel;
                if (restartComposer.changedInstance(snippetVariableSetupScreenViewModel)) {
                    viewModelFlag = 8388608;
                } else {
                    viewModelFlag = 4194304;
                }
            } else {
                viewModel = snippetVariableSetupScreenViewModel;
                viewModelFlag = 4194304;
            }
            dirty |= viewModelFlag;
        } else {
            viewModel = snippetVariableSetupScreenViewModel;
        }
        // Nothing changed since the last composition: skip the body
        if ((dirty & 4793491) == 4793490 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Default expressions run between startDefaults and endDefaults, so on restart the
            // composer can tell whether they need re-evaluating.
            restartComposer.startDefaults();
            // This path is taken on a restart through recomposeScreenContent, which sets bit 1 of
            // i, as long as the composer does not report defaults invalid. Defaults are not
            // recomputed, and the view model passed in, which is the one resolved on the earlier
            // pass, is reused.
            if ((i & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((i2 & 128) != 0) {
                    // Clears the view model's slot in dirty so a resolved default is never
                    // mistaken for a caller-supplied instance.
                    dirty &= -29360129;
                }
                viewModel = snippetVariableSetupScreenViewModel;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (multiExecutionDefault != 0) {
                    // A defaulted multiExecution becomes true, not false.
                    multiExecution = true;
                }
                if ((i2 & 128) != 0) {
                    // Default view model comes from the current ViewModelStoreOwner
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Creation extras come from the owner's default factory when it offers one;
                    // otherwise the empty extras object is used.
                    CreationExtras creationExtras = current instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    viewModel = (SnippetVariableSetupScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SnippetVariableSetupScreenViewModel.class),
                            current, null, null, creationExtras, restartComposer, 0, 0);
                    // The resolved view model's slot is cleared for the same reason as in the
                    // restart branch, which keeps the two branches' dirty values consistent.
                    dirty &= -29360129;
                } else {
                    viewModel = snippetVariableSetupScreenViewModel;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-246674040, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen (ComposeSnippetVariableSetupScreen.kt:54)");
            }
            // attach runs on every composition that reaches this point, before any state is read
            // from the view model.
            SnippetVariableSetupScreenViewModel.Companion.attach(viewModel);
            // inPanel is pushed into the view model on each pass, so the view model always holds
            // the value from the latest composition.
            viewModel.setInPanel(inPanel);
            // The keyboard controller can be null; every use below checks for null before calling
            // hide.
            SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) restartComposer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Flow fragmentActions = viewModel.getFragmentActions();
            restartComposer.startReplaceGroup(-1746271574);
            // The event handler is rebuilt only when the keyboard controller changes, or when
            // dirty shows onNavigateToRunSnippetHostSelect (1048576) or onBackClick (131072) as
            // changed. A stale handler would keep calling the old callbacks.
            boolean invalid = restartComposer.changed(softwareKeyboardController) | (3670016 & dirty) == 1048576 | (dirty & 458752) == 131072;
            Object remembered = restartComposer.rememberedValue();
            // On the first composition rememberedValue returns the empty marker, so the handler is
            // always created once even if nothing is marked invalid.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1) event -> handleViewModelEvent(softwareKeyboardController, onNavigateToRunSnippetHostSelect, onBackClick,
                        (SnippetVariableSetupScreenViewModel.ViewModelEvent) event);
                restartComposer.updateRememberedValue(remembered);
            }
            Function1 onEvent = (Function1) remembered;
            restartComposer.endReplaceGroup();
            // Collects the view model's fragment actions and routes each one to
            // handleViewModelEvent through the remembered handler.
            FragmentActionsEffect.observe(fragmentActions, null, onEvent, restartComposer, 0, 1);
            // scaffoldModifier is derived from the caller's modifier through SizeKt.f. The
            // untouched modifier is kept as contentModifier and applied again, with padding,
            // around the hosted fragment.
            Modifier scaffoldModifier = SizeKt.f(modifier2, 0.0F, 1, null);
            Modifier contentModifier = modifier2;
            boolean topBarMultiExecution = multiExecution;
            SnippetVariableSetupScreenViewModel topBarViewModel = viewModel;
            // The top bar lambda captures inPanel, the keyboard controller, onBackClick,
            // multiExecution and the view model. It is remembered, so the same instance is reused
            // across recompositions.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(1806467916, true, new Function2() {
                public final void TopBar(Composer composer2, int i8) {
                    if ((i8 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1806467916, i8, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous> (ComposeSnippetVariableSetupScreen.kt:78)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    long containerColor;
                    // Each color choice sits in its own replace group, so switching inPanel swaps
                    // one group for the other instead of misaligning the composer's slot table.
                    if (inPanel) {
                        composer2.startReplaceGroup(545605558);
                        containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer2, 6).getAccent();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(545706742);
                        containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer2, 6).getBackground();
                        composer2.endReplaceGroup();
                    }
                    // The chosen container color is the only explicit color; the other color
                    // arguments are passed as 0L.
                    TopAppBarColors topAppBarColors = topAppBarDefaults.j(containerColor, 0L, 0L, 0L, 0L, composer2, TopAppBarDefaults.$stable << 15, 30);
                    // The title comes from ComposableSingletons. The navigation icon and the
                    // actions are separate remembered lambdas built from NavigationIconContent and
                    // TopBarActions.
                    AppBarKt.e(ComposableSingletons.INSTANCE.getTitle(), null,
                            ComposableLambdaKt.rememberComposableLambda(-1500438970, true, new NavigationIconContent(softwareKeyboardController, onBackClick), composer2, 54),
                            ComposableLambdaKt.rememberComposableLambda(1624024765, true, new TopBarActions(topBarMultiExecution, topBarViewModel), composer2, 54),
                            0.0F, null, topAppBarColors, null, composer2, 3462, 178);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    TopBar((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            boolean contentMultiExecution = multiExecution;
            // The content lambda receives the padding supplied by the layout host and hosts the
            // fragment inside it.
            Function3 content = new Function3() {
                public final void Content(PaddingValues innerPaddings, Composer composer2, int i8) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    if ((i8 & 6) == 0) {
                        i8 |= composer2.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((i8 & 19) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-389879593, i8, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous> (ComposeSnippetVariableSetupScreen.kt:135)");
                    }
                    // The argument Bundle is rebuilt on every run of this lambda, and that
                    // includes a repository lookup by snippetId. SnippetItem wraps whatever
                    // getItemByLocalId returns, so the fragment always sees the stored snippet
                    // rather than route data.
                    Bundle bundle = new SnippetVariableSetupArguments.Builder(contentMultiExecution, -1,
                            new SnippetItem(AppComponents.getComponent().getSnippetsRepository().getItemByLocalId(snippetId)), false,
                            snippetSourceOrigin).build().toBundle();
                    Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
                    // Applying innerPaddings to the caller's modifier first keeps the fragment
                    // clear of the top bar before SizeKt.f is applied.
                    Modifier fragmentModifier = SizeKt.f(PaddingKt.padding(contentModifier, innerPaddings), 0.0F, 1, null);
                    composer2.startReplaceableGroup(1765406104);
                    // The fragment's saved state is held by rememberFragmentState, so it survives
                    // recomposition of this group. EmptyFragmentConfigurer leaves the created
                    // fragment untouched.
                    AndroidFragmentKt.AndroidFragment(SnippetVariableSetup.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer2, 0), bundle,
                            EmptyFragmentConfigurer.INSTANCE, composer2, 0, 0);
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    Content((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            };
            multiExecution = contentMultiExecution;
            // The top bar and the remembered content lambda are handed to ScaffoldKt.a together
            // with scaffoldModifier; all other slots are left to its defaults.
            ScaffoldKt.a(scaffoldModifier, topBar, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-389879593, true, content, restartComposer, 54), restartComposer, 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = contentModifier;
        }
        // endRestartGroup returns null when nothing in the body read state that could invalidate
        // it, and in that case no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            Modifier restartModifier = modifier2;
            boolean restartMultiExecution = multiExecution;
            SnippetVariableSetupScreenViewModel restartViewModel = viewModel;
            // The restart lambda captures the values resolved in this pass, including the view
            // model. A restart therefore reuses the same instance rather than asking the store
            // owner again, while the caller's original i and i2 are passed through unchanged.
            scopeUpdateScope.updateScope((composer1, changed) -> recomposeScreenContent(restartModifier, restartMultiExecution, snippetSourceOrigin, snippetId, inPanel,
                    onBackClick, onNavigateToRunSnippetHostSelect, restartViewModel, i, i2, composer1, changed));
        }
    }

    /**
     * Maps each view model event to a callback. For NavigateToRunSnippetHosts, it hides the
     * keyboard and then passes the event's targetId and script to the host-selection callback.
     */
    private static final Unit handleViewModelEvent(SoftwareKeyboardController softwareKeyboardController, Function2 onNavigateToRunSnippetHostSelect, Function0 onBackClick, SnippetVariableSetupScreenViewModel.ViewModelEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof SnippetVariableSetupScreenViewModel.ViewModelEvent.NavigateToRunSnippetHosts) {
            if (softwareKeyboardController != null) {
                softwareKeyboardController.hide();
            }
            SnippetVariableSetupScreenViewModel.ViewModelEvent.NavigateToRunSnippetHosts navigateToRunSnippetHosts = (SnippetVariableSetupScreenViewModel.ViewModelEvent.NavigateToRunSnippetHosts) it;
            onNavigateToRunSnippetHostSelect.invoke(navigateToRunSnippetHosts.getTargetId(), navigateToRunSnippetHosts.getScript());
        } else {
            // Dismiss is the only other accepted event. It hides the keyboard and calls
            // onBackClick, and any other event type throws NoWhenBranchMatchedException.
            if (!Intrinsics.areEqual(it, SnippetVariableSetupScreenViewModel.ViewModelEvent.Dismiss.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            if (softwareKeyboardController != null) {
                softwareKeyboardController.hide();
            }
            onBackClick.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. updateChangedFlags(i | 1) sets bit 1 so the defaults block takes its
     * keep-values path instead of resolving a new view model.
     */
    private static final Unit recomposeScreenContent(Modifier modifier, boolean multiExecution, SnippetSourceOrigin snippetSourceOrigin, long snippetId, boolean inPanel, Function0 onBackClick, Function2 onNavigateToRunSnippetHostSelect, SnippetVariableSetupScreenViewModel viewModel, int i, int i2, Composer composer, int i3) {
        ScreenContent(modifier, multiExecution, snippetSourceOrigin, snippetId, inPanel, onBackClick, onNavigateToRunSnippetHostSelect, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Registers the SetupSnippetVariablesRoute destination on the graph builder. It uses fade
     * transitions, no custom argument types and no deep links. navigationSuiteType, navController
     * and dismissDetailPane are captured for the destination's content.
     */
    public static final void registerRoute(NavGraphBuilder navGraphBuilder, NavController navController, String navigationSuiteType, Function0<Unit> onDataChanged, Function0<Unit> dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerSetupSnippetsVariablesRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // Forward and pop transitions use the same FadeTransitions enter and exit values. The four
        // separate lambdas exist only because the destination takes each transition as its own
        // argument.
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        // Runs once per composition of the destination. It reads the typed route from the back
        // stack entry and wraps the screen in TabletPanelWrapper.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1031406929, true, new Function4() {
            public final void RouteContent(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1031406929, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSetupSnippetsVariablesRoute.<anonymous> (ComposeSnippetVariableSetupScreen.kt:166)");
                }
                // The route object is obtained from the back stack entry through
                // androidx.navigation.e0_2.a and cast to SetupSnippetVariablesRoute. It carries
                // the snippet id, flags and host data used below.
                SnippetsNavGraphRoute.SetupSnippetVariablesRoute route = (SnippetsNavGraphRoute.SetupSnippetVariablesRoute) androidx.navigation.e0_2.a(navBackStackEntry,
                        Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.SetupSnippetVariablesRoute.class));
                String suiteType = navigationSuiteType;
                // TabletPanelWrapper receives the suite type and calls SetupVariablesRouteContent
                // back with a NavigationSuiteType value.
                TabletPanelWrapper.TabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(-1855861652, true,
                        new SetupVariablesRouteContent(route, suiteType, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                RouteContent((AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        });
        // An empty type map and deep-link list mean the route takes only the types that the
        // composable call handles by default and is reachable only by in-app navigation.
        Map typeMap = MapsKt.emptyMap();
        List deepLinks = CollectionsKt.emptyList();
        // Passing null before the content leaves that argument of composable at its default.
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.SetupSnippetVariablesRoute.class),
                typeMap, deepLinks, enter, exit, popEnter, popExit, null, content);
    }

    /**
     * Navigation icon content for the top bar. It captures the keyboard controller and back
     * callback from ScreenContent.
     */
    static final class NavigationIconContent implements Function2 {
        final SoftwareKeyboardController keyboardController;
        final Function0<Unit> onBackClick;

        NavigationIconContent(SoftwareKeyboardController softwareKeyboardController, Function0<Unit> onBackClick) {
            this.keyboardController = softwareKeyboardController;
            this.onBackClick = onBackClick;
        }

        /**
         * Hides the keyboard first, when one is present, so it does not stay open over the screen
         * the back callback leads to.
         */
        private static final Unit hideKeyboardAndGoBack(SoftwareKeyboardController softwareKeyboardController, Function0 onBackClick) {
            if (softwareKeyboardController != null) {
                softwareKeyboardController.hide();
            }
            onBackClick.invoke();
            return Unit.INSTANCE;
        }

        /**
         * The click handler is remembered and rebuilt only when the keyboard controller or
         * onBackClick changes, so the IconButton keeps a stable onClick otherwise.
         */
        public final void Content(Composer composer, int i) {
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1500438970, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:93)");
            }
            composer.startReplaceGroup(-1633490746);
            boolean invalid = composer.changed(keyboardController) | composer.changed(onBackClick);
            SoftwareKeyboardController softwareKeyboardController = keyboardController;
            Function0<Unit> onBack = onBackClick;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> hideKeyboardAndGoBack(softwareKeyboardController, onBack);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The icon shown inside the button comes from ComposableSingletons.getNavigationIcon.
            IconButtonKt.IconButton(onClick, null, false, null, null, ComposableSingletons.INSTANCE.getNavigationIcon(), composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Content((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Top bar actions. The view model is told to go back, instead of a callback being called
     * directly. Multi-execution shows a TextButton and single execution shows an IconButton.
     */
    static final class TopBarActions implements Function3 {
        final boolean multiExecution;
        final SnippetVariableSetupScreenViewModel viewModel;

        TopBarActions(boolean multiExecution, SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel) {
            this.multiExecution = multiExecution;
            this.viewModel = snippetVariableSetupScreenViewModel;
        }

        /**
         * sendBackFromTextButton and sendBackFromIconButton both send ComposeAction.Back, so the
         * two branches behave the same apart from the button used.
         */
        private static final Unit sendBackFromTextButton(SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel) {
            snippetVariableSetupScreenViewModel.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Back.INSTANCE);
            return Unit.INSTANCE;
        }

        private static final Unit sendBackFromIconButton(SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel) {
            snippetVariableSetupScreenViewModel.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Back.INSTANCE);
            return Unit.INSTANCE;
        }

        /**
         * When i shows no change and the composer can skip, the whole action row is reused as is.
         */
        public final void TopBarContent(RowScope $this$TopAppBar, Composer composer, int i) {
            Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
            if ((i & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1624024765, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:104)");
            }
            // Each branch sits in its own replace group with an inner remember group. When
            // multiExecution flips, the old button and its remembered handler are dropped instead
            // of reused.
            if (multiExecution) {
                composer.startReplaceGroup(-1484753044);
                composer.startReplaceGroup(5004770);
                boolean invalid = composer.changedInstance(viewModel);
                SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel = viewModel;
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> sendBackFromTextButton(snippetVariableSetupScreenViewModel);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                // The TextButton's content is getNavigateBackIcon from ComposableSingletons.
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ComposableSingletons.INSTANCE.getNavigateBackIcon(), composer, 805306368, 510);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1484151613);
                composer.startReplaceGroup(5004770);
                boolean invalid = composer.changedInstance(viewModel);
                SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel = viewModel;
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> sendBackFromIconButton(snippetVariableSetupScreenViewModel);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                // The single-execution branch shows getCloseIcon inside an IconButton.
                IconButtonKt.IconButton(onClick, null, false, null, null, ComposableSingletons.INSTANCE.getCloseIcon(), composer, 196608, 30);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            TopBarContent((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared singleton configurer passed to AndroidFragment; it does nothing with the fragment it
     * receives.
     */
    public static final class EmptyFragmentConfigurer extends Lambda implements Function1 {
        public static final EmptyFragmentConfigurer INSTANCE = new EmptyFragmentConfigurer();

        public EmptyFragmentConfigurer() {
            super(1);
        }

        /**
         * Left empty: all input the fragment needs travels in the argument Bundle.
         */
        public final void configureFragment(Fragment fragment) {}

        @Override
        public Object invoke(Object obj) {
            configureFragment((Fragment) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds the screen for one route entry. It converts the route fields into ScreenContent
     * arguments and builds the back and host-selection callbacks from the NavController.
     */
    static final class SetupVariablesRouteContent implements Function3 {
        final SnippetsNavGraphRoute.SetupSnippetVariablesRoute route;
        final String navigationSuiteType;
        final NavController navController;
        final Function0<Unit> dismissDetailPane;

        SetupVariablesRouteContent(SnippetsNavGraphRoute.SetupSnippetVariablesRoute setupSnippetVariablesRoute, String navigationSuiteType,
                NavController navController, Function0<Unit> dismissDetailPane) {
            this.route = setupSnippetVariablesRoute;
            this.navigationSuiteType = navigationSuiteType;
            this.navController = navController;
            this.dismissDetailPane = dismissDetailPane;
        }

        // Goes back inside the pane if possible, otherwise closes the detail pane
        private static final Unit popOrDismiss(NavController navController, Function0 dismissDetailPane) {
            if (navController.getPreviousBackStackEntry() != null) {
                navController.navigateUp();
            } else {
                dismissDetailPane.invoke();
            }
            return Unit.INSTANCE;
        }

        /**
         * Starts host selection and carries over the route's targetEncryptedWith and initial host
         * list ids. Only targetId and script come from the view model event.
         */
        private static final Unit navigateToHostSelection(NavController navController, SnippetsNavGraphRoute.SetupSnippetVariablesRoute setupSnippetVariablesRoute, long targetId, String script) {
            Intrinsics.checkNotNullParameter(script, "script");
            Long targetEncryptedWith = setupSnippetVariablesRoute.getTargetEncryptedWith();
            List initialSnippetHostsListIds = setupSnippetVariablesRoute.getInitialSnippetHostsListIds();
            // The navigate options pop up to the current destination, inclusive, so the
            // variable-setup entry leaves the back stack. Going back from host selection therefore
            // skips this screen.
            navController.navigate(new SnippetsNavGraphRoute.SelectRunSnippetHostsRoute(targetEncryptedWith, initialSnippetHostsListIds, targetId,
                    script), builder -> popUpToCurrentDestination(navController, builder));
            return Unit.INSTANCE;
        }

        /**
         * With no current destination, no popUpTo is set and the navigation simply pushes the new
         * route.
         */
        private static final Unit popUpToCurrentDestination(NavController navController, NavOptionsBuilder $this$navigate) {
            Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
            NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination != null) {
                $this$navigate.popUpTo(currentDestination.getId(), popUpToBuilder -> inclusivePopUpTo(popUpToBuilder));
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }

        /**
         * inclusive = true removes the current destination itself, not only the entries above it.
         */
        private static final Unit inclusivePopUpTo(PopUpToBuilder $this$popUpTo) {
            Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
            $this$popUpTo.setInclusive(true);
            return Unit.INSTANCE;
        }

        /**
         * it is the suite type as a String, unwrapped by invoke. The route fields are read on
         * every composition and passed on without caching.
         */
        public final void Content(String it, Composer composer, int i) {
            Intrinsics.checkNotNullParameter(it, "it");
            if ((i & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1855861652, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSetupSnippetsVariablesRoute.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:168)");
            }
            long snippetId = route.getSnippetId();
            boolean multiExecution = route.isMultiExecution();
            // The origin is stored in the route by name. valueOf throws IllegalArgumentException
            // if the name matches no SnippetSourceOrigin constant.
            SnippetSourceOrigin snippetSourceOrigin = SnippetSourceOrigin.valueOf(route.getSnippetSourceOriginName());
            Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
            // inPanel is the result of NavigationSuiteType.h applied to this suite type and
            // NavigationSuiteType.Companion.c(); ScreenContent uses it for the top bar color and
            // the view model.
            boolean inPanel = NavigationSuiteType.h(navigationSuiteType, NavigationSuiteType.Companion.c());
            composer.startReplaceGroup(-1633490746);
            // The back callback is keyed on navController and dismissDetailPane, so it is rebuilt
            // only when one of them changes.
            boolean invalid = composer.changedInstance(navController) | composer.changed(dismissDetailPane);
            NavController controller = navController;
            Function0<Unit> dismiss = dismissDetailPane;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> popOrDismiss(controller, dismiss);
                composer.updateRememberedValue(remembered);
            }
            Function0 onBackClick = (Function0) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            // The host-selection callback is keyed on the route as well, because it reads the
            // route's host data when called.
            boolean invalidNavigation = composer.changedInstance(navController) | composer.changedInstance(route);
            NavController navigationController = navController;
            SnippetsNavGraphRoute.SetupSnippetVariablesRoute setupSnippetVariablesRoute = route;
            Object rememberedNavigation = composer.rememberedValue();
            if (invalidNavigation || rememberedNavigation == Composer.Companion.getEmpty()) {
                rememberedNavigation = (Function2) (targetId, script) -> navigateToHostSelection(navigationController, setupSnippetVariablesRoute, (Long) targetId, (String) script);
                composer.updateRememberedValue(rememberedNavigation);
            }
            Function2 onNavigateToRunSnippetHostSelect = (Function2) rememberedNavigation;
            composer.endReplaceGroup();
            // Passing 6 marks the modifier slot as static, so ScreenContent does not compare it.
            // Passing 128 in the defaults mask makes ScreenContent resolve the view model from
            // LocalViewModelStoreOwner, and multiExecution is passed explicitly, so its default of
            // true is not used here.
            ComposeSnippetVariableSetupScreen.ScreenContent(modifier, multiExecution, snippetSourceOrigin, snippetId, inPanel, onBackClick, onNavigateToRunSnippetHostSelect, null, composer, 6, 128);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // TabletPanelWrapper passes the suite type as a NavigationSuiteType; k() unwraps it to
            // the String that Content expects.
            Content(((NavigationSuiteType) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Forward entry fade; popEnterTransition returns the same value.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    /**
     * Pop transitions repeat the forward ones, so going back fades in the same way as going
     * forward.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }
}
