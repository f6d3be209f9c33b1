/*
 * Builds the Compose screen for pasting an SSH private key and registers it as a navigation
 * destination. registerPasteSshKeyRoute adds a destination for PasteSshKeyRoute that uses fade
 * transitions in both directions. Its content is wrapped in TabletPanelWrapper and delegates to
 * PasteSshKeyRouteContent, which calls ComposeSshKeyPasteScreen. That composable resolves a
 * SshKeyPasteScreenViewModel and maps its fragment actions to the back and result callbacks. It
 * then shows a Scaffold whose top bar is PasteSshKeyTopAppBar and whose body hosts the
 * SshPrivateKeyPasteScreen fragment, with the key and the panel flag in its arguments. Both
 * composables record restart lambdas that re-enter them through the call* bridges with the same
 * arguments and bit 0 of the change flags set.
 */
package keychain;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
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
import androidx.navigation.e0_2;
import androidx.navigation.r1_2;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyPasteScreenViewModel;

import app.common.FragmentActionsKt;
import app.theme.ExtendedThemeAccessor;

import iu.a0_2;

import java.util.List;
import java.util.Map;

import keymanager.SshPrivateKeyPasteScreenArgs;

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
import kotlin.jvm.internal.Reflection;

import o0.e_2;

import ui.compose.components.TabletPanelWrapper;

/**
 * Has only static members, and being abstract it cannot be instantiated.
 */
public abstract class ComposeSshKeyPasteScreenKt {
    /**
     * Each call* method only forwards its arguments to a private helper, and each is used by a
     * lambda or restart scope further down.
     */
    public static EnterTransition callBackEnterTransition(AnimatedContentTransitionScope scope) {
        return backEnterTransition(scope);
    }

    public static EnterTransition callForwardEnterTransition(AnimatedContentTransitionScope scope) {
        return forwardEnterTransitionHelper(scope);
    }

    public static Unit callRecomposeTopAppBar(Function0 onBackClick, boolean fromPicker, boolean isInPanel, int changed,
            Composer composer, int ignored) {
        return recomposeTopAppBar(onBackClick, fromPicker, isInPanel, changed, composer, ignored);
    }

    public static Unit callRecomposeScreen(String privateKey, boolean isInPanel, boolean fromPicker, Modifier modifier,
            Function0 onBackClick, Function1 onResult, SshKeyPasteScreenViewModel viewModel, int changed, int defaults,
            Composer composer, int ignored) {
        return recomposeScreen(privateKey, isInPanel, fromPicker, modifier, onBackClick, onResult, viewModel, changed,
                defaults, composer, ignored);
    }

    public static ExitTransition callForwardExitTransition(AnimatedContentTransitionScope scope) {
        return forwardExitTransitionImpl(scope);
    }

    public static Unit callHandleScreenAction(Function0 onClose, Function1 onResult, SshKeyPasteScreenViewModel.Action action) {
        return handleScreenAction(onClose, onResult, action);
    }

    public static ExitTransition callBackExitTransition(AnimatedContentTransitionScope scope) {
        return backExitTransition(scope);
    }

    /**
     * Composes the paste screen. $changed holds per-argument change state in three-bit slots
     * starting at bit 1 (privateKey in bits 1–3, isInPanel in 4–6, and so on up to viewModel in
     * 19–21), and bit 0 marks a restart. $default has bit n set when argument n should take its
     * default. Only modifier (bit 8) and viewModel (bit 0x40) are actually replaced here: modifier
     * by Modifier.Companion, and viewModel by one from the current ViewModelStoreOwner.
     */
    public static final void ComposeSshKeyPasteScreen(final String privateKey, final boolean isInPanel, final boolean fromPicker,
            Modifier modifier, final Function0 onBackClick, final Function1 onResult, SshKeyPasteScreenViewModel viewModel,
            Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Composer $composer2 = $composer.startRestartGroup(-663272842);
        // Collect which parameters changed since the last composition
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(privateKey) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changed(isInPanel) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= $composer2.changed(fromPicker) ? 256 : 128;
        }
        // These modifier branches only record flags; the default value itself is substituted
        // later, inside the defaults group.
        int modifierDefault = $default & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            modifier2 = modifier;
        } else if (($changed & 0xc00) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer2.changedInstance(onBackClick) ? 16384 : 8192;
        }
        if (($default & 0x20) != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= $composer2.changedInstance(onResult) ? 131072 : 65536;
        }
        SshKeyPasteScreenViewModel viewModel2;
        // The view model is compared by instance unless the caller already filled its slot. When
        // it is defaulted, its slot reads as unchanged (524288), because the real value is only
        // resolved further down.
        if ((0x180000 & $changed) == 0) {
            int viewModelDirty;
            if (($default & 0x40) == 0) {
                viewModel2 = viewModel;
                if ($composer2.changedInstance(viewModel)) {
                    viewModelDirty = 1048576;
                } else {
                    viewModelDirty = 524288;
                }
            } else {
                viewModel2 = viewModel;
                viewModelDirty = 524288;
            }
            $dirty |= viewModelDirty;
        } else {
            viewModel2 = viewModel;
        }
        // The mask keeps bit 0 plus the low bit of each of the seven slots. If every argument
        // reports unchanged, the masked value is 2+16+128+1024+8192+65536+524288 = 599186 with bit
        // 0 clear, so the whole body is skipped when the composer allows it. One changed argument
        // (for example 4 instead of 2 for privateKey) or a restart with bit 0 set fails the test.
        if ((0x92493 & $dirty) == 599186 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Default values are computed inside a defaults group so that a restarted pass can
            // reuse the result of the earlier pass.
            $composer2.startDefaults();
            // On a restart (bit 0 set by recomposeScreen) with valid stored defaults, the default
            // expressions are not re-run. The restart lambda already passes back the resolved
            // modifier and view model. A defaulted view model's slot is cleared, so it is treated
            // as being of unknown state.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                $dirty = ($default & 0x40) != 0 ? $dirty & ~0x380000 : $dirty;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (($default & 0x40) != 0) {
                    // The owner comes from composition locals; without one no view model can be
                    // obtained, and the screen fails with IllegalStateException.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that supply default creation extras hand them to the factory; any
                    // other owner gets empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // Fetches the view model from the owner's store by class with no key, so later
                    // passes under the same owner get the same instance instead of a new one.
                    viewModel2 = (SshKeyPasteScreenViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(SshKeyPasteScreenViewModel.class), owner, null, null, extras,
                            $composer2, 0, 0);
                    // Clears the view model's whole three-bit slot (0x380000), since the value was
                    // produced here rather than passed in by the caller.
                    $dirty &= ~0x380000;
                }
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-663272842, $dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyPasteScreen (ComposeSshKeyPasteScreen.kt:52)");
            }
            // Registers the resolved view model on the companion before the fragment below is
            // hosted; this runs on every pass that is not skipped.
            SshKeyPasteScreenViewModel.Companion.setViewModel(viewModel2);
            a0_2 fragmentActions = viewModel2.getFragmentActions();
            $composer2.startReplaceGroup(-1633490746);
            // The remembered action handler is rebuilt only on the first pass, or when
            // onBackClick's slot reads changed (16384) or onResult's slot reads changed (131072).
            // Otherwise the stored lambda keeps its earlier captures.
            int invalid = ((0xe000 & $dirty) == 16384 ? 1 : 0) | ((0x70000 & $dirty) == 131072 ? 1 : 0);
            Object value = $composer2.rememberedValue();
            if (invalid != 0 || value == Composer.Companion.getEmpty()) {
                value = (Function1) action -> callHandleScreenAction(onBackClick, onResult,
                        (SshKeyPasteScreenViewModel.Action) action);
                $composer2.updateRememberedValue(value);
            }
            Function1 onAction = (Function1) value;
            $composer2.endReplaceGroup();
            // Collects the view model's fragment actions and passes each one to
            // handleScreenAction: Close ends up calling onBackClick, and ResultReady ends up
            // calling onResult.
            FragmentActionsKt.CollectFragmentActions(fragmentActions, null, onAction, $composer2, 0, 1);
            // The top bar lambda is remembered under a fixed key and renders PasteSshKeyTopAppBar
            // with the captured flags. It skips when its own flags show no change and the composer
            // is skipping.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(422882866, true, new Function2() {
                public final void renderTopBar(Composer $composer3, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer3.getSkipping()) {
                        $composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(422882866, $changed2, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyPasteScreen.<anonymous> (ComposeSshKeyPasteScreen.kt:72)");
                    }
                    ComposeSshKeyPasteScreenKt.renderTopAppBar(onBackClick, fromPicker, isInPanel, $composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    renderTopBar((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54);
            final Modifier screenModifier = modifier2;
            ScaffoldKt.Scaffold(modifier2, topBar, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-1432308025, true, new Function3() {
                        public final void renderContent(PaddingValues innerPaddings, Composer $composer3, int $changed2) {
                            Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                            if (($changed2 & 6) == 0) {
                                $changed2 |= $composer3.changed(innerPaddings) ? 4 : 2;
                            }
                            if (($changed2 & 0x13) == 18 && $composer3.getSkipping()) {
                                $composer3.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1432308025, $changed2, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyPasteScreen.<anonymous> (ComposeSshKeyPasteScreen.kt:79)");
                            }
                            // The key is put into the fragment arguments through
                            // SshPrivateKeyPasteScreenArgs, and isInPanel is then added under its
                            // own key, so the fragment receives both in one Bundle.
                            Bundle bundle = new SshPrivateKeyPasteScreenArgs.Builder(privateKey).build().toBundle();
                            Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
                            bundle.putBoolean("isInPanel", isInPanel);
                            // Scaffold inner paddings are applied to the fragment, so it does not
                            // sit under the top bar.
                            Modifier contentModifier = SizeKt.h(PaddingKt.padding(Modifier.Companion, innerPaddings), 0.0F, 1, null);
                            $composer3.startReplaceableGroup(1765406104);
                            // Hosts SshPrivateKeyPasteScreen with the bundle as its arguments and
                            // remembered fragment state, and passes EmptyFragmentConsumer as the
                            // update callback.
                            AndroidFragmentKt.AndroidFragment(SshPrivateKeyPasteScreen.class, contentModifier,
                                    FragmentStateKt.rememberFragmentState($composer3, 0), bundle, EmptyFragmentConsumer.INSTANCE,
                                    $composer3, 0, 0);
                            $composer3.endReplaceableGroup();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1, Object o2) {
                            renderContent((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                            return Unit.INSTANCE;
                        }
                    }, $composer2, 54), $composer2, $dirty >> 9 & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Final copies let the restart lambda capture the modifier and view model as resolved in
        // this pass.
        final Modifier modifier3 = modifier2;
        // When a restart scope is returned, it re-invokes the screen with the same arguments and
        // the caller's original $changed and $default.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final SshKeyPasteScreenViewModel viewModel3 = viewModel2;
            endRestartGroup.updateScope((composer, changed) -> callRecomposeScreen(privateKey, isInPanel, fromPicker, modifier3,
                    onBackClick, onResult, viewModel3, $changed, $default, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * Maps each view model action to a callback. Close, compared by equality with its singleton,
     * calls onClose. ResultReady, matched by type, calls onResult with its data. Any other subtype
     * throws NoWhenBranchMatchedException.
     */
    private static final Unit handleScreenAction(Function0 onClose, Function1 onResult, SshKeyPasteScreenViewModel.Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, SshKeyPasteScreenViewModel.Action.Close.INSTANCE)) {
            onClose.invoke();
        } else if (action instanceof SshKeyPasteScreenViewModel.Action.ResultReady) {
            onResult.invoke(((SshKeyPasteScreenViewModel.Action.ResultReady) action).getData());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: it sets bit 0 of the original flags before updateChangedFlags, so the
     * re-entered call cannot take the skip branch and keeps its stored defaults.
     */
    private static final Unit recomposeScreen(String privateKey, boolean isInPanel, boolean fromPicker, Modifier modifier,
            Function0 onBackClick, Function1 onResult, SshKeyPasteScreenViewModel viewModel2, int i, int i2, Composer composer,
            int i3) {
        ComposeSshKeyPasteScreen(privateKey, isInPanel, fromPicker, modifier, onBackClick, onResult, viewModel2, composer,
                RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Draws the screen's top bar. Its container color depends on isInPanel, the title comes from
     * the shared title content, and the navigation icon is an IconButton that calls onBackClick.
     * The change flags use the same three-bit slots, covering onBackClick, fromPicker and
     * isInPanel.
     */
    private static final void PasteSshKeyTopAppBar(final Function0 onBackClick, final boolean fromPicker, final boolean isInPanel,
            Composer $composer, final int $changed) {
        int $dirty = $changed;
        Composer $composer3 = $composer.startRestartGroup(-453837412);
        if (($changed & 6) == 0) {
            $dirty = ($composer3.changedInstance(onBackClick) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer3.changed(fromPicker) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer3.changed(isInPanel) ? 256 : 128;
        }
        // Skips when all three arguments report unchanged (2+16+128 = 146), bit 0 is clear and the
        // composer is skipping.
        if (($dirty & 147) == 146 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-453837412, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshKeyTopAppBar (ComposeSshKeyPasteScreen.kt:104)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            // Panel mode uses the accent color, otherwise the regular background
            long containerColor;
            if (isInPanel) {
                // Each color branch sits in its own replace group, so switching isInPanel replaces
                // that group's slots as a whole.
                $composer3.startReplaceGroup(286987158);
                containerColor = ExtendedThemeAccessor.INSTANCE.getColors($composer3, 6).getAccent();
                $composer3.endReplaceGroup();
            } else {
                $composer3.startReplaceGroup(287072470);
                containerColor = ExtendedThemeAccessor.INSTANCE.getColors($composer3, 6).getBackground();
                $composer3.endReplaceGroup();
            }
            // Only the container color is supplied; the other four color arguments are passed as
            // zero.
            TopAppBarColors topAppBarColors = topAppBarDefaults.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, $composer3,
                    TopAppBarDefaults.$stable << 15, 30);
            // e_2.e receives the shared title content, the navigation icon lambda and the colors;
            // fromPicker reaches only the back icon content.
            e_2.e(ComposableSingletons$ComposableSshKeyPasteScreenKt.INSTANCE.getTitleContent(), null,
                    ComposableLambdaKt.rememberComposableLambda(-4559722, true, new Function2() {
                        private static final Unit invokeBack(Function0 onBack) {
                            onBack.invoke();
                            return Unit.INSTANCE;
                        }

                        public final void renderNavigationIcon(Composer $composer4, int $changed2) {
                            if (($changed2 & 3) == 2 && $composer4.getSkipping()) {
                                $composer4.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-4559722, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshKeyTopAppBar.<anonymous> (ComposeSshKeyPasteScreen.kt:122)");
                            }
                            $composer4.startReplaceGroup(5004770);
                            // The click handler is remembered and rebuilt only when onBackClick
                            // differs from the stored value, so the IconButton keeps the same
                            // lambda across passes.
                            boolean invalid = $composer4.changed(onBackClick);
                            final Function0 onBack = onBackClick;
                            Object value = $composer4.rememberedValue();
                            if (invalid || value == Composer.Companion.getEmpty()) {
                                value = (Function0) () -> invokeBack(onBack);
                                $composer4.updateRememberedValue(value);
                            }
                            Function0 function0 = (Function0) value;
                            $composer4.endReplaceGroup();
                            // The icon content receives both flags through TopAppBarBackIcon.
                            IconButtonKt.IconButton(function0, null, false, null, null,
                                    ComposableLambdaKt.rememberComposableLambda(-500321511, true,
                                            new TopAppBarBackIcon(fromPicker, isInPanel), $composer4, 54),
                                    $composer4, 196608, 30);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            renderNavigationIcon((Composer) o, ((Number) o1).intValue());
                            return Unit.INSTANCE;
                        }
                    }, $composer3, 54), null, 0.0F, null, topAppBarColors, null, $composer3, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Same restart pattern as the screen: recomposeTopAppBar re-enters with bit 0 added to the
        // original flags.
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, changed) -> callRecomposeTopAppBar(onBackClick, fromPicker, isInPanel,
                    $changed, (Composer) composer, (Integer) changed));
        }
    }

    private static final Unit recomposeTopAppBar(Function0 function0, boolean z, boolean z2, int i, Composer composer, int i2) {
        PasteSshKeyTopAppBar(function0, z, z2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Non-private entry used by the screen's top bar lambda; it passes the flags through
     * unchanged.
     */
    public static final void renderTopAppBar(Function0 onBackClick, boolean fromPicker, boolean isInPanel, Composer composer,
            int changed) {
        PasteSshKeyTopAppBar(onBackClick, fromPicker, isInPanel, composer, changed);
    }

    /**
     * Registers the paste destination on the builder. Forward and back navigation both resolve to
     * the same fade enter and exit transitions. The content reads the typed route from the back
     * stack entry and shows it inside TabletPanelWrapper with navigationSuiteType. The panel
     * decision and the exits are then handled by PasteSshKeyRouteContent.
     */
    public static final void registerPasteSshKeyRoute(NavGraphBuilder navGraphBuilder, final r1_2 navController,
            final String navigationSuiteType, final Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerPasteSshKeyRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // These four lambdas go to composable below as the enter, exit, pop-enter and pop-exit
        // transitions.
        Function1 function1 = scope -> callForwardEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 function12 = scope -> callForwardExitTransition((AnimatedContentTransitionScope) scope);
        Function1 function13 = scope -> callBackEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 function14 = scope -> callBackExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(50336187, true, new Function4() {
            public final void renderRoute(AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer $composer,
                    int $changed) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(50336187, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshKeyRoute.<anonymous> (ComposeSshKeyPasteScreen.kt:147)");
                }
                // Turns the back stack entry into the typed route through e0_2.a. The cast matches
                // the class this destination is registered for further down.
                KeychainNavGraphRoute.PasteSshKeyRoute route = (KeychainNavGraphRoute.PasteSshKeyRoute) e0_2.a(navBackStackEntry,
                        Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.PasteSshKeyRoute.class));
                String suiteType = navigationSuiteType;
                TabletPanelWrapper.TabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(-1329419754, true,
                        new PasteSshKeyRouteContent(route, suiteType, navController, dismissDetailPane), $composer, 54),
                        $composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                renderRoute((AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        });
        Map mapEmptyMap = MapsKt.emptyMap();
        List listEmptyList = CollectionsKt.emptyList();
        // Registers by route class, with an empty argument type map and no deep links.
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.PasteSshKeyRoute.class), mapEmptyMap, listEmptyList, function1, function12, function13, function14, null, composableLambdaInstance);
    }

    /**
     * Each transition helper only null-checks the scope. The enter helpers return FadeTransitions'
     * enter transition and the exit helpers its exit transition, so forward and back look the
     * same.
     */
    private static final EnterTransition forwardEnterTransitionHelper(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition forwardExitTransitionImpl(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition backEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition backExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }
}
