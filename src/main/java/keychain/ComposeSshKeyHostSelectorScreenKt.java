/*
 * Hosts the SSH key host selector as a Compose navigation destination: a scaffold with its own top
 * bar whose content is the SshKeyHostSelectorScreen fragment. registerKeyHostSelectorRoute adds
 * the route with its four transitions and hands each back stack entry's route to
 * KeyHostSelectorRouteContent inside TabletPanelWrapper. composeSshKeyHostSelectorScreen resolves
 * its view model, passes the view model's events to the caller's callbacks through
 * handleViewModelEvent, and turns the route's fields into the fragment's argument Bundle. The top
 * bar picks its colour and back icon from the isInPanel and isDetailOnly flags. Each composable
 * packs per-parameter change bits into an int and re-enters itself through a restart lambda that
 * carries the flags it was first given.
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
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.e0_2;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.keymanager.SshKeyHostSelectorScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.ScaleTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyHostSelectorScreenViewModel;

import common.FragmentActionsHandler;

import d1.ComposableLambda;
import d1.ComposableLambdaKt;

import app.di.AppComponents;

import kotlin.NoWhenBranchMatchedException;
import dt.Unit;

import et.CollectionsKt;
import et.MapsKt;

import i1.Modifier;

import i4.AndroidFragmentKt;
import i4.FragmentStateKt;

import iu.a0_2;

import app.keys.SshKeyHostSelectorScreenArgs;

import o0.AppBarKt;
import o0.IconButtonKt;
import o0.ScaffoldKt;
import o0.TopAppBarColors;
import o0.TopAppBarDefaults;

import androidx.lifecycle.viewmodel.CreationExtras;

import p.AnimatedContentScope;

import p4.LocalViewModelStoreOwner;
import p4.d_2;

import ui.compose.components.TabletPanelWrapper;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import st.Function4;

import app.theme.ExtendedThemeAccessor;

import tt.Intrinsics;
import tt.Reflection;

import x.PaddingValues;

import java.util.List;
import java.util.Map;

public abstract class ComposeSshKeyHostSelectorScreenKt {
    /**
     * The nine leading parameters share one bit layout. Bit k of $default marks parameter k as
     * defaulted. In $changed and dirty, parameter k owns the three bits starting at 3k+1: 2
     * shifted into the slot means the composer's check returned false, 4 means it returned true,
     * and 6 means the parameter was defaulted. Example: isInPanel is parameter 1, so its slot is
     * mask 48 and gets 16 or 32.
     */
    public static final void composeSshKeyHostSelectorScreen(
            KeychainNavGraphRoute.KeyHostSelectorRoute keyHostSelectorRoute,
            boolean isInPanel,
            Modifier modifier,
            Function0<Unit> onBackClick,
            boolean isDetailOnly,
            Function0<Unit> onDataChanged,
            Function1 onResult,
            Function2 onNavigationRequest,
            SshKeyHostSelectorScreenViewModel viewModel,
            Composer $composer,
            int $changed,
            int $default
    ) {
        int dirty = $changed;
        Intrinsics.f(keyHostSelectorRoute, "route");
        Intrinsics.f(onBackClick, "onBackClick");
        Intrinsics.f(onDataChanged, "onDataChanged");
        Intrinsics.f(onResult, "onResult");
        Intrinsics.f(onNavigationRequest, "onNavigationRequest");
        // The key 746850740 is passed again to ComposerKt.R further down.
        Composer composer = $composer.g(746850740);
        // Change-tracking bits: for every parameter, whether it is defaulted, unchanged or changed
        if (($default & 1) != 0) {
            // Route is parameter 0. When it is defaulted, both slot bits are set. Otherwise the
            // slot is filled only if the caller left it empty, using composer.T when bit 3 of
            // $changed is clear and composer.E when it is set.
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer.T(keyHostSelectorRoute) : composer.E(keyHostSelectorRoute)) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= composer.a(isInPanel) ? 32 : 16;
        }
        // modifierDefault is kept because Modifier.Companion is substituted later, and only inside
        // the branch that computes defaults; until then modifier2 is the passed argument in all
        // three branches.
        int modifierDefault = $default & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if (($changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= composer.T(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (($default & 8) != 0) {
            dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            dirty |= composer.E(onBackClick) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            dirty |= composer.a(isDetailOnly) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            dirty |= composer.E(onDataChanged) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            dirty |= composer.E(onResult) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            dirty |= composer.E(onNavigationRequest) ? 8388608 : 4194304;
        }
        SshKeyHostSelectorScreenViewModel viewModel2;
        // The view model slot is bits 25–27 (mask 100663296). When parameter 8 is defaulted, the
        // slot gets 2 (33554432) without a check, since the instance is only resolved further
        // down.
        if (($changed & 100663296) == 0) {
            int viewModelBits;
            if (($default & 256) == 0) {
                viewModel2 = viewModel;
                if (composer.E(viewModel)) {
                    viewModelBits = 67108864;
                } else {
                    viewModelBits = 33554432;
                }
            } else {
                viewModel2 = viewModel;
                viewModelBits = 33554432;
            }
            dirty |= viewModelBits;
        } else {
            viewModel2 = viewModel;
        }
        // Mask 38347923 selects bit 0 plus the low bit of every slot, so matching 38347922
        // requires bit 0 clear and every slot holding 2 or 6. A slot holding 4 (a check returned
        // true) fails the test. Only when the test passes and composer.h() agrees is the body
        // bypassed through composer.K().
        if ((dirty & 38347923) == 38347922 && composer.h()) {
            composer.K();
        } else {
            composer.F();
            // With bit 0 of $changed set and composer.M() false, no defaults are recomputed: the
            // modifier stays as passed, and a defaulted view model keeps the passed instance. In
            // either branch, a defaulted view model's slot bits 25–27 are cleared with mask
            // 0xf1ffffff.
            if (($changed & 1) != 0 && !composer.M()) {
                composer.K();
                if (($default & 256) != 0) {
                    dirty &= 0xf1ffffff;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                // A defaulted view model comes from the owner that LocalViewModelStoreOwner
                // supplies; with no owner this throws IllegalStateException. The owner's default
                // creation extras are used when it implements HasDefaultViewModelProviderFactory,
                // and CreationExtras.Empty otherwise.
                if (($default & 256) != 0) {
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.a.c(composer, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras viewModelExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    viewModel2 = (SshKeyHostSelectorScreenViewModel) d_2.b(Reflection.b(SshKeyHostSelectorScreenViewModel.class),
                            viewModelStoreOwner, null, null, viewModelExtras, composer, 0, 0);
                    dirty &= 0xf1ffffff;
                }
            }
            composer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(746850740, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyHostSelectorScreen (ComposeSshKeyHostSelectorScreen.kt:58)");
            }
            // The view model in use, whether passed in or resolved above, is registered on every
            // run that reaches this point, before its fragment actions are collected.
            SshKeyHostSelectorScreenViewModel.Companion.register(viewModel2);
            a0_2 fragmentActions = viewModel2.getFragmentActions();
            composer.U(-1224400529);
            // The cached handler captures all four callbacks, so it is rebuilt when any of their
            // slots holds 4: onBackClick 2048 in mask 7168, onDataChanged 131072 in 196608,
            // onResult 1048576 in 3670016, onNavigationRequest 8388608 in 29360128. Otherwise the
            // object from composer.C() is reused, unless it equals Composer.a.a().
            int invalid = ((196608 & dirty) == 131072 ? 1 : 0) | ((dirty & 7168) == 2048 ? 1 : 0)
                    | ((3670016 & dirty) == 1048576 ? 1 : 0) | ((29360128 & dirty) == 8388608 ? 1 : 0);
            Object value = composer.C();
            if (invalid != 0 || value == Composer.a.a()) {
                value = (Function1) event -> handleViewModelEvent(onBackClick, onDataChanged, onResult, onNavigationRequest,
                        (SshKeyHostSelectorScreenViewModel.ViewModelEvent) event);
                composer.s(value);
            }
            Function1 onEvent = (Function1) value;
            composer.O();
            // Events from the view model's fragment actions reach handleViewModelEvent through
            // onEvent.
            FragmentActionsHandler.collectEvents(fragmentActions, null, onEvent, composer, 0, 1);
            // The top bar lambda reads onBackClick, isInPanel and isDetailOnly from this call. It
            // hands them to keyHostSelectorTopAppBar with change flags 0, so the top bar computes
            // its own slots.
            ComposableLambda topBar = ComposableLambdaKt.d(-1280370056, true, new Function2() {
                public final void renderTopBar(Composer composer, int changed) {
                    if ((changed & 3) == 2 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-1280370056, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyHostSelectorScreen.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:90)");
                    }
                    keyHostSelectorTopAppBar(onBackClick, isInPanel, isDetailOnly, composer, 0);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    renderTopBar((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }, composer, 54);
            Modifier contentModifier = modifier2;
            // The caller's modifier is argument 0 and the top bar is argument 1. The seven null or
            // zero arguments after them are marked defaulted by 508, which sets bits 2 through 8;
            // the content lambda is argument 9.
            ScaffoldKt.a(
                    modifier2,
                    topBar,
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    ComposableLambdaKt.d(1610108483, true, new Function3() {
                        // The padding slot is filled like route's in the outer function. (changed
                        // & 19) == 18 passes only with bit 0 clear, padding slot holding 2, and
                        // bit 4 set.
                        public final void renderContent(PaddingValues innerPaddings, Composer composer, int changed) {
                            Intrinsics.f(innerPaddings, "innerPaddings");
                            if ((changed & 6) == 0) {
                                changed |= composer.T(innerPaddings) ? 4 : 2;
                            }
                            if ((changed & 19) == 18 && composer.h()) {
                                composer.K();
                                return;
                            }
                            if (ComposerKt.J()) {
                                ComposerKt.R(1610108483, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyHostSelectorScreen.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:98)");
                            }
                            // The key is looked up by local id through AppComponents' SSH key
                            // adapter only when the route carries an id. A null id gives a null
                            // key, which the builder receives as is.
                            Long id = keyHostSelectorRoute.getId();
                            KeychainNavGraphRoute.KeyHostSelectorRoute keyHostSelectorRoute2 = keyHostSelectorRoute;
                            SshKeyDBModel key = id != null ? AppComponents.getInstance().getSshKeyDBAdapter().getItemByLocalId(keyHostSelectorRoute2.getId()) : (SshKeyDBModel) null;
                            SshKeyHostSelectorScreenArgs.Builder argsBuilder = new SshKeyHostSelectorScreenArgs.Builder(key);
                            // Encrypted-with is always copied. The attach-only id and its
                            // biometric flag are copied only when the id is non-null, so without
                            // an id the biometric flag never reaches the bundle.
                            argsBuilder.setEncryptedWith(keyHostSelectorRoute.getSshKeyEncryptedWith());
                            if (keyHostSelectorRoute.getSshKeyAttachOnlyId() != null) {
                                argsBuilder.setAttachOnlyId(keyHostSelectorRoute.getSshKeyAttachOnlyId());
                                argsBuilder.setAttachOnlyBiometric(keyHostSelectorRoute.getSshKeyAttachOnlyIsBiometric());
                            }
                            Bundle bundle = argsBuilder.build().toBundle();
                            Intrinsics.e(bundle, "toBundle(...)");
                            boolean bool = isInPanel;
                            // On every path here, is_from_key_picker is false; isInPanel is copied
                            // from the outer call.
                            bundle.putBoolean("is_from_key_picker", false);
                            bundle.putBoolean("isInPanel", bool);
                            // The caller's modifier goes to the scaffold only; the fragment
                            // container takes the scaffold's inner padding.
                            Modifier modifier3 = SizeKt.h(PaddingKt.h(Modifier.Companion, innerPaddings), 0.0f, 1, null);
                            composer.B(1765406104);
                            // The fragment class, the padded full-size modifier, the value from
                            // FragmentStateKt.b and the bundle are passed together.
                            // FragmentNoOpCallback is the per-fragment callback, so nothing is
                            // done with the created fragment here.
                            AndroidFragmentKt.a(
                                    SshKeyHostSelectorScreen.class,
                                    modifier3,
                                    FragmentStateKt.b(composer, 0),
                                    bundle,
                                    FragmentNoOpCallback.INSTANCE,
                                    composer,
                                    0,
                                    0
                            );
                            composer.S();
                            if (ComposerKt.J()) {
                                ComposerKt.Q();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1, Object o2) {
                            renderContent((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                            return Unit.a;
                        }
                    }, composer, 54),
                    composer,
                    dirty >> 6 & 14 | 0x30000030,
                    508
            );
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        Modifier modifier6 = modifier2;
        // The restart lambda passes the original $changed and $default, not dirty, together with
        // modifier6 and viewModel3, which hold the values after defaulting. Because bit 0 gets set
        // on that path, a restart keeps these values instead of resolving the view model again,
        // unless composer.M() returns true.
        ScopeUpdateScope endRestartGroup = composer.j();
        if (endRestartGroup != null) {
            SshKeyHostSelectorScreenViewModel viewModel3 = viewModel2;
            endRestartGroup.a((c, changed) -> composeSshKeyHostSelectorScreenWithChanged(keyHostSelectorRoute, isInPanel, modifier6,
                    onBackClick, isDetailOnly, onDataChanged, onResult, onNavigationRequest, viewModel3, $changed, $default,
                    (Composer) c, (Integer) changed));
        }
    }

    /**
     * Dismiss, matched against its INSTANCE, calls onBackClick and then onDataChanged.
     * ResultSelected passes its result to onResult, then calls onDataChanged. ExportRequested
     * sends a KeyHostExporterRoute built from the event's key and host to onNavigationRequest with
     * false, and does not call onDataChanged. Any other event type throws
     * NoWhenBranchMatchedException.
     */
    private static final Unit handleViewModelEvent(Function0 onBackClick, Function0 onDataChanged, Function1 onResult, Function2 onNavigationRequest, SshKeyHostSelectorScreenViewModel.ViewModelEvent it) {
        Intrinsics.f(it, "it");
        if (Intrinsics.b(it, SshKeyHostSelectorScreenViewModel.ViewModelEvent.Dismiss.INSTANCE)) {
            onBackClick.a();
            onDataChanged.a();
        } else if (it instanceof SshKeyHostSelectorScreenViewModel.ViewModelEvent.ResultSelected) {
            onResult.invoke(((SshKeyHostSelectorScreenViewModel.ViewModelEvent.ResultSelected) it).getResult());
            onDataChanged.a();
        } else if (it instanceof SshKeyHostSelectorScreenViewModel.ViewModelEvent.ExportRequested) {
            onNavigationRequest.invoke(new KeychainNavGraphRoute.KeyHostExporterRoute(((SshKeyHostSelectorScreenViewModel.ViewModelEvent.ExportRequested) it).getKey(), ((SshKeyHostSelectorScreenViewModel.ViewModelEvent.ExportRequested) it).getHost()), Boolean.FALSE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.a;
    }

    /**
     * Re-enters composeSshKeyHostSelectorScreen with the captured arguments and $default, after
     * ORing bit 0 into the captured $changed and passing it through RecomposeScopeImplKt.a.
     */
    private static final Unit composeSshKeyHostSelectorScreenWithChanged(KeychainNavGraphRoute.KeyHostSelectorRoute keyHostSelectorRoute, boolean isInPanel, Modifier modifier, Function0 onBackClick, boolean isDetailOnly, Function0 onDataChanged, Function1 onResult, Function2 onNavigationRequest, SshKeyHostSelectorScreenViewModel viewModel, int changed, int defaults, Composer composer, int scopeChanged) {
        int $changed = RecomposeScopeImplKt.a(changed | 1);
        int i4 = defaults;
        composeSshKeyHostSelectorScreen(keyHostSelectorRoute, isInPanel, modifier, onBackClick, isDetailOnly, onDataChanged, onResult, onNavigationRequest, viewModel, composer, $changed, i4);
        return Unit.a;
    }

    /**
     * The top bar has three slots: onBackClick (mask 6), isInPanel (48) and isDetailOnly (384).
     * (dirty & 147) == 146 needs bit 0 clear and the low bit of each slot set. There is no
     * $default parameter, so every argument is always checked.
     */
    private static final void keyHostSelectorTopAppBarContent(Function0 onBackClick, boolean isInPanel, boolean isDetailOnly, Composer $composer, int $changed) {
        int dirty = $changed;
        Composer $composer2 = $composer.g(-1112717424);
        if (($changed & 6) == 0) {
            dirty = ($composer2.E(onBackClick) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer2.a(isInPanel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= $composer2.a(isDetailOnly) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && $composer2.h()) {
            $composer2.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(-1112717424, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyHostSelectorTopAppBar (ComposeSshKeyHostSelectorScreen.kt:134)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.a_5;
            long containerColor;
            // The container colour comes from the extended theme: the panel background when
            // isInPanel, the plain background otherwise. Each branch opens with its own key in
            // composer.U and closes with composer.O.
            if (isInPanel) {
                $composer2.U(-406899678);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors($composer2, 6).getPanelBackgroundColor();
                $composer2.O();
            } else {
                $composer2.U(-406814366);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors($composer2, 6).getBackgroundColor();
                $composer2.O();
            }
            // Only the container colour is supplied; the four 0L colours are arguments 1–4, all
            // marked defaulted by 30.
            TopAppBarColors colors = topAppBarDefaults.j(containerColor, 0L, 0L, 0L, 0L, $composer2, TopAppBarDefaults.g << 15, 30);
            // The title text is SshKeyExporterComposables.getExportToTitle(). 186 sets bits 1, 3,
            // 4, 5 and 7, marking the null and 0.0F arguments defaulted, while 390 gives both bits
            // to the title and navigation icon slots.
            AppBarKt.e(SshKeyExporterComposables.INSTANCE.getExportToTitle(), null,
                    ComposableLambdaKt.d(-131991286, true, new Function2() {
                        public final void renderNavigationIcon(Composer composer, int changed) {
                            if ((changed & 3) == 2 && composer.h()) {
                                composer.K();
                                return;
                            }
                            if (ComposerKt.J()) {
                                ComposerKt.R(-131991286, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyHostSelectorTopAppBar.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:152)");
                            }
                            // The click handler is rebuilt only when composer.T(onBackClick) is
                            // true or the stored object equals Composer.a.a(). Otherwise the
                            // earlier handler, which calls onBackClick through invokeOnBackClick,
                            // is reused.
                            composer.U(5004770);
                            boolean backClickChanged = composer.T(onBackClick);
                            Function0 backClick = onBackClick;
                            Object value = composer.C();
                            if (backClickChanged || value == Composer.a.a()) {
                                value = (Function0) () -> invokeOnBackClick(backClick);
                                composer.s(value);
                            }
                            Function0 onClick = (Function0) value;
                            composer.O();
                            // A new TopAppBarBackIcon is made on every run, taking isDetailOnly
                            // first and isInPanel second, as its constructor expects. 196608 sets
                            // both bits of slot 5, the icon content, and 30 marks arguments 1–4
                            // defaulted.
                            IconButtonKt.a(onClick, null, false, null, null, ComposableLambdaKt.d(262807117, true, new TopAppBarBackIcon(isDetailOnly, isInPanel), composer, 54), composer, 196608, 30);
                            if (ComposerKt.J()) {
                                ComposerKt.Q();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            renderNavigationIcon((Composer) o, ((Number) o1).intValue());
                            return Unit.a;
                        }
                    }, $composer2, 54), null, 0.0F, null, colors, null, $composer2, 390, 186);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // As with the screen, the restart passes the original $changed, and
        // keyHostSelectorTopAppBarWithChanged adds bit 0 before re-entering.
        ScopeUpdateScope endRestartGroup = $composer2.j();
        if (endRestartGroup != null) {
            endRestartGroup.a((c, changed) -> keyHostSelectorTopAppBarWithChanged(onBackClick, isInPanel, isDetailOnly, $changed, (Composer) c, (Integer) changed));
        }
    }

    private static final Unit invokeOnBackClick(Function0 onBackClick) {
        onBackClick.a();
        return Unit.a;
    }

    private static final Unit keyHostSelectorTopAppBarWithChanged(Function0 onBackClick, boolean isInPanel, boolean isDetailOnly, int changed, Composer composer, int scopeChanged) {
        keyHostSelectorTopAppBarContent(onBackClick, isInPanel, isDetailOnly, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    /**
     * Forwards its arguments unchanged to keyHostSelectorTopAppBarContent.
     */
    public static final void keyHostSelectorTopAppBar(
            Function0 onBackClick,
            boolean isInPanel,
            boolean isDetailOnly,
            Composer $composer,
            int $changed
    ) {
        keyHostSelectorTopAppBarContent(onBackClick, isInPanel, isDetailOnly, $composer, $changed);
    }

    /**
     * Each back stack entry for KeyHostSelectorRoute gets its own route object and showPanel
     * state. Both go to KeyHostSelectorRouteContent inside TabletPanelWrapper, along with
     * navigationSuiteType, navController, dismissDetailPane and onDataChanged.
     */
    public static final void registerKeyHostSelectorRoute(
            NavGraphBuilder navGraphBuilder,
            final NavHostController navController,
            final String navigationSuiteType,
            final Function0<Unit> onDataChanged,
            final Function0<Unit> dismissDetailPane
    ) {
        Intrinsics.f(navGraphBuilder, "$this$registerKeyHostSelectorRoute");
        Intrinsics.f(navController, "navController");
        Intrinsics.f(navigationSuiteType, "navigationSuiteType");
        Intrinsics.f(onDataChanged, "onDataChanged");
        Intrinsics.f(dismissDetailPane, "dismissDetailPane");
        // Enter and pop-exit use scale transitions, while exit and pop-enter use fade transitions.
        Function1 enterTransition = scope -> routeEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 exitTransition = scope -> routeExitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnterTransition = scope -> routePopEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExitTransition = scope -> routePopExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda content = ComposableLambdaKt.b(
                -33022959, true,
                new Function4() {
                    public static final boolean readShowPanel(MutableState showPanel) {
                        return getShowPanel(showPanel);
                    }

                    private static final boolean getShowPanel(MutableState showPanel) {
                        return (Boolean) showPanel.getValue();
                    }

                    @Override
                    public Object d(Object obj, Object obj2, Object obj3, Object obj4) {
                        renderRouteContent((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                        return Unit.a;
                    }

                    public final void renderRouteContent(AnimatedContentScope composable, final NavBackStackEntry navBackStackEntry, Composer composer, int i) {
                        Intrinsics.f(composable, "$this$composable");
                        Intrinsics.f(navBackStackEntry, "navBackStackEntry");
                        if (ComposerKt.J()) {
                            ComposerKt.R(-33022959, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerKeyHostSelectorRoute.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:178)");
                        }
                        // The route comes from passing this entry and KeyHostSelectorRoute's class
                        // to e0_2.a, so the fields reflect the entry being shown.
                        final KeychainNavGraphRoute.KeyHostSelectorRoute route = (KeychainNavGraphRoute.KeyHostSelectorRoute) e0_2.a(navBackStackEntry, Reflection.b(KeychainNavGraphRoute.KeyHostSelectorRoute.class));
                        composer.U(1849434622);
                        NavController controller = navController;
                        Object value = composer.C();
                        // showPanel is created only when the stored object equals Composer.a.a(),
                        // with no other rebuild condition. It starts as true when navController
                        // has a previous back stack entry at that moment; this code does not
                        // recompute it on later runs.
                        if (value == Composer.a.a()) {
                            value = SnapshotStateKt.j(controller.getPreviousBackStackEntry() != null, null, 2, null);
                            composer.s(value);
                        }
                        final MutableState showPanel$delegate = (MutableState) value;
                        composer.O();
                        final String navigationSuiteType2 = navigationSuiteType;
                        // 48 sets both bits of slot 1, the content lambda.
                        TabletPanelWrapper.TabletPanelWrapper(
                                navigationSuiteType2,
                                ComposableLambdaKt.d(
                                        366860950, true,
                                        new KeyHostSelectorRouteContent(
                                                navigationSuiteType2,
                                                route,
                                                navController,
                                                dismissDetailPane,
                                                onDataChanged,
                                                showPanel$delegate
                                        ),
                                        composer,
                                        54
                                ),
                                composer,
                                48
                        );
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                    }
                }
        );
        Map emptyMap = MapsKt.h();
        List emptyList = CollectionsKt.l();
        // Transitions go in enter, exit, pop-enter, pop-exit order, followed by null and the
        // content lambda; the map and list arguments are empty.
        NavGraphBuilderKt.a(
                navGraphBuilder,
                Reflection.b(KeychainNavGraphRoute.KeyHostSelectorRoute.class),
                emptyMap,
                emptyList,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                null,
                content
        );
    }

    /**
     * Like the other three helpers below, this returns a fixed transition whatever the scope
     * holds: ScaleTransitions' enter transition here.
     */
    private static final EnterTransition routeEnterTransition(AnimatedContentTransitionScope it) {
        Intrinsics.f(it, "$this$composable");
        return ScaleTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition routeExitTransition(AnimatedContentTransitionScope it) {
        Intrinsics.f(it, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition routePopEnterTransition(AnimatedContentTransitionScope it) {
        Intrinsics.f(it, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition routePopExitTransition(AnimatedContentTransitionScope it) {
        Intrinsics.f(it, "$this$composable");
        return ScaleTransitions.INSTANCE.getExitTransition();
    }
}
