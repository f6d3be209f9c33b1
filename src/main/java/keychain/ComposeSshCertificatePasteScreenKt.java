/*
 * Shows the SSH certificate paste screen as a composable that hosts the CertificatePasteScreen
 * fragment inside a scaffold with a top app bar, and registers that screen as a navigation
 * destination. registerPasteSshCertificateRoute adds the PasteSshCertificateRoute destination with
 * FadeTransitions animations; its content reads the typed route from the back stack entry and
 * hands off to PasteSshCertificateRouteContent inside TabletPanelWrapper.
 * ComposeSshCertificatePasteScreen gets a SshCertificateScreenViewModel, attaches it and collects
 * its fragment actions, turning NavigateBack into onBackClick and PassResult into onResult. The
 * top bar gets the same onBackClick plus the panel and picker flags, which choose its container
 * colour and navigation icon.
 */
package keychain;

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
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshCertificateScreenViewModel;

import app.common.EventFlowCollector;
import app.keys.CertificatePasteScreenArgs;
import app.theme.ExtendedThemeAccessor;
import d1.ComposableLambda;
import d1.ComposableLambdaKt;
import kotlin.NoWhenBranchMatchedException;
import dt.Unit;
import et.CollectionsKt;
import et.MapsKt;
import i1.Modifier;
import i4.AndroidFragmentKt;
import i4.FragmentStateKt;
import iu.a0_2;

import java.util.List;
import java.util.Map;

import o0.AppBarKt;
import o0.IconButtonKt;
import o0.ScaffoldKt;
import o0.TopAppBarColors;
import o0.TopAppBarDefaults;

import androidx.lifecycle.viewmodel.CreationExtras;

import p4.LocalViewModelStoreOwner;
import p4.ViewModelKt;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import st.Function4;

import tt.Intrinsics;
import tt.Reflection;

import ui.compose.components.TabletPanelWrapper;

import x.PaddingValues;

/**
 * Only static members are declared here, and nothing in these files creates an instance.
 */
public abstract class ComposeSshCertificatePasteScreenKt {

    /**
     * Each parameter before composer owns a bit slot in changed and dirty (slot masks 6, 48, 384,
     * 3072, 57344, 458752, 1572864). Bits 1, 2, 4, 8, 16, 32 and 64 of defaults mark certificate,
     * isInPanel, isFromPicker, modifier, onBackClick, onResult and viewModel as omitted. The body
     * fills dirty, may skip, resolves defaults, builds the scaffold and at the end registers
     * recomposeScreen so the call can be replayed.
     */
    public static final void ComposeSshCertificatePasteScreen(
            final String certificate,
            final boolean isInPanel,
            final boolean isFromPicker,
            Modifier modifier,
            final Function0 onBackClick,
            final Function1 onResult,
            SshCertificateScreenViewModel viewModel,
            Composer composer,
            final int changed,
            final int defaults
    ) {
        // dirty starts from the caller's bits, and each slot the caller left empty is filled in
        // below.
        int dirty = changed;
        Intrinsics.f(certificate, "certificate");
        Intrinsics.f(onBackClick, "onBackClick");
        Intrinsics.f(onResult, "onResult");
        Composer screenComposer = composer.g(1589536851);
        // An omitted certificate sets both bits (6). Otherwise an empty slot becomes 4 or 2 from
        // screenComposer.T(certificate), and a slot the caller already filled is kept as given.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (screenComposer.T(certificate) ? 4 : 2) | changed;
        }
        // isInPanel and isFromPicker follow the same rule one and two slots up: 48 or 384 when
        // omitted, else 32/16 or 256/128.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= screenComposer.a(isInPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= screenComposer.a(isFromPicker) ? 256 : 128;
        }
        // modifierDefault is kept because it is checked again when defaults are resolved. Until
        // then modifier2 is the passed modifier, even when that argument was omitted.
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else {
            if ((changed & 3072) == 0) {
                modifier2 = modifier;
                dirty |= screenComposer.T(modifier) ? 2048 : 1024;
            } else {
                modifier2 = modifier;
            }
        }
        // The callback slots are tested against full three-bit masks (57344, 458752) but set only
        // their two low bits: 24576 is 8192 | 16384 and 196608 is 65536 | 131072.
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= screenComposer.E(onBackClick) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= screenComposer.E(onResult) ? 131072 : 65536;
        }
        SshCertificateScreenViewModel screenViewModel;
        // The viewModel slot is filled only when the caller left all of its bits clear. An omitted
        // viewModel counts as 524288, the same value as an unchanged one, because the real
        // instance is fetched further down.
        if ((changed & 1572864) == 0) {
            int viewModelFlags;
            if ((defaults & 64) == 0) {
                screenViewModel = viewModel;
                if (screenComposer.E(viewModel)) {
                    viewModelFlags = 1048576;
                } else {
                    viewModelFlags = 524288;
                }
            } else {
                screenViewModel = viewModel;
                viewModelFlags = 524288;
            }
            dirty |= viewModelFlags;
        } else {
            screenViewModel = viewModel;
        }
        // The mask 599187 keeps bit 0, bits 1 and 2 of slot 0, and the low bit of every other slot
        // (16, 128, 1024, 8192, 65536, 524288). Equality with 599186 therefore needs bit 0 clear
        // and all of those low bits set. For example, a changed certificate puts 4 into slot 0, so
        // bit 2 is missing and the else branch runs. A defaulted modifier (3072) still contributes
        // its 1024.
        if ((dirty & 599187) == 599186 && screenComposer.h()) {
            screenComposer.K();
        } else {
            screenComposer.F();
            // When bit 0 of changed is set and screenComposer.M() returns false, defaults are not
            // resolved again. In that case the held modifier2 and screenViewModel are used and
            // only the viewModel slot bits are cleared.
            if ((changed & 1) == 0 || screenComposer.M()) {
                if (modifierDefault != 0) {
                    // An omitted modifier becomes Modifier.a_5, the same base the fragment
                    // modifier is built on below.
                    modifier2 = Modifier.a_5;
                }
                if ((defaults & 64) != 0) {
                    // The view model can only come from the LocalViewModelStoreOwner here, so a
                    // missing owner fails at once with IllegalStateException.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.a.c(screenComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide default creation extras pass them on, and any other
                    // owner gets CreationExtras.Empty.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    screenViewModel = (SshCertificateScreenViewModel) ViewModelKt.b(Reflection.b(SshCertificateScreenViewModel.class), owner, null, null, extras, screenComposer, 0, 0);
                    // -3670017 is ~3670016 (524288 | 1048576 | 2097152), so this clears all three
                    // viewModel slot bits once the instance has been fetched instead of passed.
                    dirty &= -3670017;
                }
            } else {
                screenComposer.K();
                if ((defaults & 64) != 0) {
                    dirty &= -3670017;
                }
            }
            screenComposer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(1589536851, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshCertificatePasteScreen (ComposeSshCertificatePasteScreen.kt:52)");
            }
            // The view model is attached each time this body runs, before its fragment actions are
            // read.
            SshCertificateScreenViewModel.Companion.attach(screenViewModel);
            a0_2 fragmentActions = screenViewModel.getFragmentActions();
            screenComposer.U(-1633490746);
            // 16384 and 131072 are the "changed" values of the onBackClick and onResult slots. The
            // handler is therefore rebuilt only when one of those callbacks changed or nothing is
            // stored yet, and a recomposition with the same callbacks reuses the stored Function1.
            boolean invalid = ((57344 & dirty) == 16384) | ((458752 & dirty) == 131072);
            Object cached = screenComposer.C();
            if (invalid || cached == Composer.a.a()) {
                cached = (Function1) action -> handleFragmentAction(onBackClick, onResult, (SshCertificateScreenViewModel.FragmentAction) action);
                screenComposer.s(cached);
            }
            Function1 onFragmentAction = (Function1) cached;
            screenComposer.O();
            // Every event emitted on fragmentActions goes through onFragmentAction to
            // handleFragmentAction.
            EventFlowCollector.CollectEvents(fragmentActions, null, onFragmentAction, screenComposer, 0, 1);
            // The top bar lambda captures onBackClick, isFromPicker and isInPanel directly and
            // passes 0 as changed, so PasteSshCertificateTopAppBar fills in all of its own slots.
            ComposableLambda topBar = ComposableLambdaKt.d(575965975, true, new Function2() {
                public final void content(Composer barComposer, int barChanged) {
                    // (barChanged & 3) == 2 means bit 0 is clear and the unchanged bit is set;
                    // only then may the bar body be skipped.
                    if ((barChanged & 3) == 2 && barComposer.h()) {
                        barComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(575965975, barChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshCertificatePasteScreen.<anonymous> (ComposeSshCertificatePasteScreen.kt:72)");
                    }
                    ComposeSshCertificatePasteScreenKt.showPasteSshCertificateTopAppBar(onBackClick, isFromPicker, isInPanel, barComposer, 0);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }, screenComposer, 54);
            Modifier modifier3 = modifier2;
            // In the flags, dirty >> 9 & 14 moves the modifier slot (1024, 2048, 4096) to 2, 4, 8,
            // the first slot of the scaffold call. A defaulted modifier (3072) therefore arrives
            // there as 6.
            ScaffoldKt.a(modifier2, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.d(1095583842, true, new Function3() {
                public final void content(PaddingValues innerPaddings, Composer contentComposer, int contentChanged) {
                    Intrinsics.f(innerPaddings, "innerPaddings");
                    // Only innerPaddings gets a slot here. The mask 19 is 16 | 2 | 1, so skipping
                    // needs bit 0 clear with bits 2 and 16 set (18).
                    if ((contentChanged & 6) == 0) {
                        contentChanged |= contentComposer.T(innerPaddings) ? 4 : 2;
                    }
                    if ((contentChanged & 19) == 18 && contentComposer.h()) {
                        contentComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(1095583842, contentChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshCertificatePasteScreen.<anonymous> (ComposeSshCertificatePasteScreen.kt:79)");
                    }
                    // The fragment's arguments are the certificate bundle from
                    // CertificatePasteScreenArgs plus an extra "isInPanel" boolean. The bundle is
                    // rebuilt on each run of this content lambda.
                    Bundle arguments = new CertificatePasteScreenArgs.Builder(certificate).build().toBundle();
                    Intrinsics.e(arguments, "toBundle(...)");
                    arguments.putBoolean("isInPanel", isInPanel);
                    // The Scaffold's inner padding is applied to the fragment so it is laid out in
                    // the area the top bar leaves free.
                    Modifier fragmentModifier = SizeKt.h(PaddingKt.h(Modifier.a_5, innerPaddings), 0.0f, 1, null);
                    contentComposer.B(1765406104);
                    // The CertificatePasteScreen class is passed with fragmentModifier, the
                    // FragmentStateKt.b value, the arguments bundle and EmptyFragmentCallback as
                    // the init callback.
                    AndroidFragmentKt.a(CertificatePasteScreen.class, fragmentModifier, FragmentStateKt.b(contentComposer, 0), arguments, EmptyFragmentCallback.INSTANCE, contentComposer, 0, 0);
                    contentComposer.S();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.a;
                }
            }, screenComposer, 54), screenComposer, dirty >> 9 & 14 | 805306416, 508);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        Modifier modifier4 = modifier2;
        // If a restart scope is returned, it stores recomposeScreen with the original changed and
        // defaults plus the last modifier and view model, so a restart repeats this call with the
        // same inputs.
        ScopeUpdateScope endScope = screenComposer.j();
        if (endScope != null) {
            SshCertificateScreenViewModel viewModel2 = screenViewModel;
            endScope.a((restartComposer, force) -> recomposeScreen(certificate, isInPanel, isFromPicker, modifier4, onBackClick, onResult, viewModel2, changed, defaults,
                    (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * NavigateBack is matched by equality with its INSTANCE and runs onBackClick. PassResult hands
     * getResult() to onResult. Any other FragmentAction throws NoWhenBranchMatchedException.
     */
    private static final Unit handleFragmentAction(Function0 onBackClick, Function1 onResult, SshCertificateScreenViewModel.FragmentAction action) {
        Intrinsics.f(action, "action");
        if (Intrinsics.b(action, SshCertificateScreenViewModel.FragmentAction.NavigateBack.INSTANCE)) {
            onBackClick.a();
        } else {
            if (!(action instanceof SshCertificateScreenViewModel.FragmentAction.PassResult)) {
                throw new NoWhenBranchMatchedException();
            }
            onResult.invoke(((SshCertificateScreenViewModel.FragmentAction.PassResult) action).getResult());
        }
        return Unit.a;
    }

    /**
     * Re-enters ComposeSshCertificatePasteScreen with changed | 1 passed through
     * RecomposeScopeImplKt.a. Setting bit 0 fails the skip test, and resolving defaults then
     * depends on screenComposer.M().
     */
    private static final Unit recomposeScreen(String certificate, boolean isInPanel, boolean isFromPicker, Modifier modifier, Function0 onBackClick, Function1 onResult,
            SshCertificateScreenViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        ComposeSshCertificatePasteScreen(certificate, isInPanel, isFromPicker, modifier, onBackClick, onResult, viewModel, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * The slots 6, 48 and 384 track onBackClick, isFromPicker and isInPanel. The mask 147 is 1 | 2
     * | 16 | 128, so the bar is skipped only when all three slots read unchanged (146) and bit 0
     * is clear.
     */
    private static final void PasteSshCertificateTopAppBar(final Function0 onBackClick, final boolean isFromPicker, final boolean isInPanel, Composer composer, final int changed) {
        int dirty = changed;
        Composer barComposer = composer.g(1990533644);
        if ((changed & 6) == 0) {
            dirty = (barComposer.E(onBackClick) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= barComposer.a(isFromPicker) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= barComposer.a(isInPanel) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && barComposer.h()) {
            barComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(1990533644, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshCertificateTopAppBar (ComposeSshCertificatePasteScreen.kt:104)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.a_5;
            long containerColor;
            // isInPanel picks the container colour, either the extended theme's panel top bar
            // colour or its regular top bar colour. Each branch runs under its own group key.
            if (isInPanel) {
                barComposer.U(-625379290);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(barComposer, 6).getPanelTopBarColor();
                barComposer.O();
            } else {
                barComposer.U(-625293978);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(barComposer, 6).getTopBarColor();
                barComposer.O();
            }
            // Only containerColor is supplied; the other colour arguments are passed as 0L.
            TopAppBarColors colors = topAppBarDefaults.j(containerColor, 0L, 0L, 0L, 0L, barComposer, TopAppBarDefaults.g << 15, 30);
            // The navigation slot holds an icon button whose content is a TopAppBarNavIcon. The
            // icon shape depends on isFromPicker and isInPanel, while a click always ends in
            // onBackClick.
            AppBarKt.e(SshCertificatePasteComposables.INSTANCE.getTitleLambda(), null, ComposableLambdaKt.d(-424452858, true, new Function2() {
                private static Unit invokeBackClick(Function0 backClick) {
                    backClick.a();
                    return Unit.a;
                }

                public final void content(Composer iconComposer, int iconChanged) {
                    if ((iconChanged & 3) == 2 && iconComposer.h()) {
                        iconComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-424452858, iconChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshCertificateTopAppBar.<anonymous> (ComposeSshCertificatePasteScreen.kt:122)");
                    }
                    iconComposer.U(5004770);
                    // The click handler is rebuilt only when iconComposer.T(onBackClick) is true
                    // or the stored value equals Composer.a.a(); otherwise the cached Function0 is
                    // reused.
                    boolean invalid = iconComposer.T(onBackClick);
                    Function0 backClick = onBackClick;
                    Object cached = iconComposer.C();
                    if (invalid || cached == Composer.a.a()) {
                        cached = (Function0) () -> invokeBackClick(backClick);
                        iconComposer.s(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    iconComposer.O();
                    IconButtonKt.a(onClick, null, false, null, null, ComposableLambdaKt.d(1019690377, true, new TopAppBarNavIcon(isFromPicker, isInPanel), iconComposer, 54), iconComposer, 196608, 30);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }, barComposer, 54), null, 0.0f, null, colors, null, barComposer, 390, 186);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // recomposeTopAppBar is stored with the original changed value, so a restart redraws the
        // bar with the same three arguments.
        ScopeUpdateScope endScope = barComposer.j();
        if (endScope != null) {
            endScope.a((restartComposer, force) -> recomposeTopAppBar(onBackClick, isFromPicker, isInPanel, changed, (Composer) restartComposer, (Integer) force));
        }
    }

    private static final Unit recomposeTopAppBar(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, int changed, Composer composer, int force) {
        PasteSshCertificateTopAppBar(onBackClick, isFromPicker, isInPanel, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    /**
     * Public entry used by the screen's top bar lambda; it forwards every argument unchanged to
     * PasteSshCertificateTopAppBar.
     */
    public static final void showPasteSshCertificateTopAppBar(Function0 onBackClick, boolean fromPicker, boolean isInPanel, Composer composer, int changed) {
        PasteSshCertificateTopAppBar(onBackClick, fromPicker, isInPanel, composer, changed);
    }

    /**
     * The destination is keyed by the PasteSshCertificateRoute class, with an empty type map and
     * no deep links. navController, navigationSuiteType and dismissDetailPane are captured by the
     * content lambda and reach PasteSshCertificateRouteContent when the destination is shown.
     */
    public static final void registerPasteSshCertificateRoute(NavGraphBuilder navGraphBuilder, r1_2 navController, String navigationSuiteType, Function0 dismissDetailPane) {
        Intrinsics.f(navGraphBuilder, "$this$registerPasteSshCertificateRoute");
        Intrinsics.f(navController, "navController");
        Intrinsics.f(navigationSuiteType, "navigationSuiteType");
        Intrinsics.f(dismissDetailPane, "dismissDetailPane");
        // Enter and pop-enter both use FadeTransitions' enter transition, and exit and pop-exit
        // both use its exit transition, so forward and back navigation animate the same way.
        Function1 enterTransition = scope -> buildEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 exitTransition = scope -> buildExitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnterTransition = scope -> buildPopEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExitTransition = scope -> buildPopExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda content = ComposableLambdaKt.b(-926903509, true, new Function4() {
            public final void content(p.b_2 scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.J()) {
                    ComposerKt.R(-926903509, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshCertificateRoute.<anonymous> (ComposeSshCertificatePasteScreen.kt:147)");
                }
                // The typed route is read back from the back stack entry; it supplies the
                // certificate and the picker flag for this visit.
                KeychainNavGraphRoute.PasteSshCertificateRoute route = (KeychainNavGraphRoute.PasteSshCertificateRoute) e0_2.a(navBackStackEntry,
                        Reflection.b(KeychainNavGraphRoute.PasteSshCertificateRoute.class));
                String suiteType = navigationSuiteType;
                // The same navigationSuiteType string goes to TabletPanelWrapper and into
                // PasteSshCertificateRouteContent, where it decides isInPanel.
                TabletPanelWrapper.TabletPanelWrapper(suiteType, ComposableLambdaKt.d(984946054, true, new PasteSshCertificateRouteContent(route, suiteType, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override
            public Object d(Object obj, Object obj2, Object obj3, Object obj4) {
                content((p.b_2) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.a;
            }
        });
        Map typeMap = MapsKt.h();
        List deepLinks = CollectionsKt.l();
        NavGraphBuilderKt.a(navGraphBuilder,
                Reflection.b(KeychainNavGraphRoute.PasteSshCertificateRoute.class), typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, content);
    }

    private static final EnterTransition buildEnterTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.f(scope, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition buildExitTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.f(scope, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition buildPopEnterTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.f(scope, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition buildPopExitTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.f(scope, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }
}
