/*
 * Places the color scheme manager screen in navigation and Compose.
 * registerColorSchemeManagerRoute adds a destination keyed by the ColorSchemeManagerRoute class
 * with fade transitions; its content wraps ColorSchemeRouteContent in TabletPanelWrapper, and that
 * in turn calls composeColorSchemeManagerScreen. The screen uses a given
 * ColorSchemeManagerScreenViewModel or resolves one, hands it to the companion's setInstance, and
 * copies its arguments into it. It then draws a scaffold whose top bar uses DialogTitleContent,
 * NavigationIconContent and TopBarActionContent, and whose body embeds ColorSchemeManagerFragment.
 * When the fragment reports a selection, the listener set by attachResultListener passes it to
 * onResult and then calls onNavigateBack.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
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
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.e0_2;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import ui.compose.components.TabletPanelWrapper;

import fragments.ColorSchemeManagerFragment;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import et.CollectionsKt;
import et.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import tt.Reflection;

import app.theme.ExtendedThemeAccessor;

public abstract class ComposeColorSchemeManagerScreenKt {
    /**
     * changed holds three bits per parameter in parameter order, starting at bit 1: the modifier
     * uses 2 and 4, inPanel 16 and 32, and so on up to 33554432 and 67108864 for the view model,
     * with bit 0 set by the restart path. defaults has one bit per parameter, from 1 for the
     * modifier to 256 for the view model, and a set bit means the caller left that parameter to
     * its default.
     */
    public static final void composeColorSchemeManagerScreen(Modifier modifier, final boolean inPanel, final boolean settingsMode, final boolean inGroupEditor, final String initialColorScheme, final String defaultColorScheme, final Function0 onNavigateBack, final Function3 onResult, ColorSchemeManagerScreenViewModel viewModel, Composer parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.g(-224541325);
        // Only the modifier and the view model get real default values below; for the other
        // parameters, a defaults bit only marks their slot in dirty as settled.
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.T(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.a(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.a(settingsMode) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.a(inGroupEditor) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.T(initialColorScheme) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.T(defaultColorScheme) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.E(onNavigateBack) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer.E(onResult) ? 8388608 : 4194304;
        }
        ColorSchemeManagerScreenViewModel currentViewModel = viewModel;
        if ((100663296 & changed) == 0) {
            // A defaulted view model always gets the lower flag 33554432, whatever composer.E
            // would report about the null passed in.
            dirty |= (defaults & 256) != 0 ? 33554432 : composer.E(viewModel) ? 67108864 : 33554432;
        }
        // The mask 38347923 is bit 0 plus the lower flag of each of the nine slots (2, 16, 128,
        // 1024, 8192, 65536, 524288, 4194304, 33554432), and 38347922 is the same without bit 0.
        // The skip is tried only when every slot carries its lower flag and bit 0 is clear; for
        // example, a modifier slot of 4 leaves the 2 bit clear and forces the body to run.
        if ((38347923 & dirty) == 38347922 && composer.h()) {
            composer.K();
        } else {
            composer.F();
            // Bit 0 comes from restartComposeColorSchemeManagerScreen; when it is set and
            // composer.M() is false, the passed arguments are kept as they are, including the view
            // model captured for the restart, and only the view model's slot bits are cleared.
            if ((changed & 1) != 0 && !composer.M()) {
                composer.K();
                if ((defaults & 256) != 0) {
                    dirty &= 0xf1ffffff;
                }
            } else {
                // Otherwise defaults are filled in, and a defaulted modifier becomes plain
                // Modifier.Companion.
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaults & 256) != 0) {
                    // Resolve the default view model from the local store owner
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    // There is no fallback owner, so composing this screen with the view model
                    // defaulted and no LocalViewModelStoreOwner stops with IllegalStateException.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that implement HasDefaultViewModelProviderFactory supply their own
                    // creation extras; any other owner gets CreationExtras.Empty.
                    CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    currentViewModel = (ColorSchemeManagerScreenViewModel) ViewModelKt.viewModel(Reflection.b(ColorSchemeManagerScreenViewModel.class), owner, null, null, defaultViewModelCreationExtras, composer, 0, 0);
                    // 0xf1ffffff clears bits 25 to 27, which form the view model's slot, because
                    // the value just obtained was not passed by the caller.
                    dirty &= 0xf1ffffff;
                }
            }
            composer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(-224541325, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen (ComposeColorSchemeManagerScreen.kt:48)");
            }
            // Every composition that runs the body calls setInstance and then the five setters, so
            // the view model gets the current arguments again each time, not only on first use.
            ColorSchemeManagerScreenViewModel.Companion.setInstance(currentViewModel);
            currentViewModel.setInPanel(inPanel);
            currentViewModel.setInitialColorScheme(initialColorScheme);
            currentViewModel.setDefaultColorScheme(defaultColorScheme);
            currentViewModel.setSettingsMode(settingsMode);
            currentViewModel.setInGroupEditor(inGroupEditor);
            final ColorSchemeManagerScreenViewModel screenViewModel = currentViewModel;
            // The top bar lambda captures inPanel, settingsMode, onNavigateBack and
            // screenViewModel from this call.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-1479687881, true, new Function2() {
                public final void invoke(Composer composer, int changed) {
                    if ((changed & 3) == 2 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-1479687881, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen.<anonymous> (ComposeColorSchemeManagerScreen.kt:59)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    long containerColor;
                    // Panel mode uses the panel background from the extended theme colors;
                    // otherwise the regular background is used.
                    if (inPanel) {
                        composer.U(-2132165141);
                        containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getPanelBackground();
                        composer.O();
                    } else {
                        composer.U(-2132063957);
                        containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getBackground();
                        composer.O();
                    }
                    // Only the container color is supplied; 30 is bits 1 to 4, which leaves the
                    // four following color arguments to their defaults.
                    TopAppBarColors colors = topAppBarDefaults.j(containerColor, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 15, 30);
                    // The settings mode, the back callback and the view model reach the bar only
                    // through the three content objects built here.
                    AppBarKt.e(ComposableLambdaKt.rememberComposableLambda(-1941166093, true, new DialogTitleContent(settingsMode), composer, 54), null,
                            ComposableLambdaKt.rememberComposableLambda(-1269333199, true, new NavigationIconContent(onNavigateBack), composer, 54),
                            ComposableLambdaKt.rememberComposableLambda(1660601896, true, new TopBarActionContent(screenViewModel), composer, 54), 0.0F, null, colors, null, composer, 3462, 178);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            final Modifier screenModifier = currentModifier;
            // currentModifier is applied to the scaffold and again, through screenModifier, to the
            // fragment's area; dirty & 0xe passes on only the modifier's change bits (2, 4 and 8).
            ScaffoldKt.a(currentModifier, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-2055217342, true, new Function3() {
                public final void invoke(PaddingValues innerPaddings, Composer composer, int changed) {
                    // Only the padding parameter is tested here, and its outcome is recorded as 4
                    // or 2 in the first slot before the skip test.
                    if ((changed & 6) == 0) {
                        changed |= composer.T(innerPaddings) ? 4 : 2;
                    }
                    // Mask 19 covers bits 0, 1 and 4; a result of 18 means bits 1 and 4 are set
                    // and bit 0 is clear, and only then can the body be skipped.
                    if ((changed & 19) == 18 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-2055217342, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen.<anonymous> (ComposeColorSchemeManagerScreen.kt:100)");
                    }
                    // The scaffold's inner padding is added to screenModifier, so the fragment is
                    // laid out inside the space the top bar leaves.
                    Modifier contentModifier = SizeKt.f(PaddingKt.padding(screenModifier, innerPaddings), 0.0F, 1, null);
                    composer.U(-1633490746);
                    // The update callback is rebuilt only when onResult or onNavigateBack changes
                    // or the slot is empty; otherwise AndroidFragment gets the same function
                    // object.
                    boolean invalid = composer.T(onResult) | composer.T(onNavigateBack);
                    Function3 resultCallback = onResult;
                    Function0 backCallback = onNavigateBack;
                    Object onUpdate = composer.C();
                    if (invalid || onUpdate == Composer.Companion.getEmpty()) {
                        onUpdate = (Function1) fragment -> attachResultListener(resultCallback, backCallback, (ColorSchemeManagerFragment) fragment);
                        composer.s(onUpdate);
                    }
                    Function1 onFragmentUpdate = (Function1) onUpdate;
                    composer.O();
                    composer.B(1765406104);
                    // Bundle.EMPTY means this code passes the fragment no arguments; its state is
                    // held in the object from rememberFragmentState, and onFragmentUpdate hands
                    // each fragment instance to attachResultListener.
                    AndroidFragmentKt.AndroidFragment(ColorSchemeManagerFragment.class, contentModifier, FragmentStateKt.rememberFragmentState(composer, 0), Bundle.EMPTY, onFragmentUpdate, composer, 0, 0);
                    composer.S();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54), composer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        final Modifier restartModifier = currentModifier;
        ScopeUpdateScope scope = composer.j();
        if (scope != null) {
            final ColorSchemeManagerScreenViewModel restartViewModel = currentViewModel;
            // The restart lambda captures currentViewModel after any default has been resolved, so
            // a restart passes a real view model back in along with the original changed and
            // defaults.
            scope.updateScope((restartComposer, force) -> restartComposeColorSchemeManagerScreen(restartModifier, inPanel, settingsMode, inGroupEditor, initialColorScheme, defaultColorScheme, onNavigateBack, onResult, restartViewModel, changed, defaults, restartComposer, force));
        }
    }

    /**
     * All four transitions are fades: the pop variants return the same enter and exit transitions
     * as forward navigation, and the scope argument is never read.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    /**
     * navController serves both callbacks of ColorSchemeRouteContent, back navigation and result
     * delivery, while navigationSuiteType and dismissDetailPane are captured for each composition
     * of the destination.
     */
    public static final void registerColorSchemeManagerRoute(NavGraphBuilder navGraphBuilder, final r1_2 navController, final String navigationSuiteType, final Function0 dismissDetailPane) {
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-954385174, true, new Function4() {
            public final void invoke(p.b_2 composable, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
                if (ComposerKt.J()) {
                    ComposerKt.R(-954385174, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerColorSchemeManagerRoute.<anonymous> (ComposeColorSchemeManagerScreen.kt:122)");
                }
                // The value e0_2.a returns for the entry, cast to ColorSchemeManagerRoute,
                // supplies the flags and scheme names that ColorSchemeRouteContent reads.
                HostsNavGraphRoute.ColorSchemeManagerRoute colorSchemeManagerRoute = (HostsNavGraphRoute.ColorSchemeManagerRoute) e0_2.a(navBackStackEntry, Reflection.b(HostsNavGraphRoute.ColorSchemeManagerRoute.class));
                String str = navigationSuiteType;
                // The same navigationSuiteType goes both to TabletPanelWrapper and to
                // ColorSchemeRouteContent.
                TabletPanelWrapper.TabletPanelWrapper(str, ComposableLambdaKt.rememberComposableLambda(-2106495569, true, new ColorSchemeRouteContent(str, colorSchemeManagerRoute, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((p.b_2) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        });
        // No custom argument types and no deep links are registered for this destination.
        Map typeMap = MapsKt.h();
        List deepLinks = CollectionsKt.l();
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.b(HostsNavGraphRoute.ColorSchemeManagerRoute.class), typeMap, deepLinks, enter, exit, popEnter, popExit, null, content);
    }

    private static final Unit restartComposeColorSchemeManagerScreen(Modifier modifier, boolean inPanel, boolean settingsMode, boolean inGroupEditor, String initialColorScheme, String defaultColorScheme, Function0 onNavigateBack, Function3 onResult, ColorSchemeManagerScreenViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        // changed | 1 sets bit 0, which the check after composer.F() reads, and defaults is passed
        // on unchanged.
        composeColorSchemeManagerScreen(modifier, inPanel, settingsMode, inGroupEditor, initialColorScheme, defaultColorScheme, onNavigateBack, onResult, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Runs for each fragment instance that AndroidFragment's update callback supplies, and sets a
     * result listener bound to the current callbacks.
     */
    private static final Unit attachResultListener(Function3 onResult, Function0 onNavigateBack, ColorSchemeManagerFragment fragment) {
        fragment.setOnResultListener((fontSize, colorScheme, typeface) -> onFragmentResult(onResult, onNavigateBack, fontSize, colorScheme, typeface));
        return Unit.INSTANCE;
    }

    // Forwards the fragment's selection and then leaves the screen
    private static final void onFragmentResult(Function3 onResult, Function0 onNavigateBack, Integer fontSize, String colorScheme, TypefaceModel typeface) {
        // onResult must run first, so deliverResult writes the result before any back step is
        // taken.
        onResult.invoke(fontSize, colorScheme, typeface);
        onNavigateBack.invoke();
    }
}
