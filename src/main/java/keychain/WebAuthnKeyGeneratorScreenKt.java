/*
 * Builds the WebAuthn key generator screen and registers it in the keychain navigation graph.
 * registerGenerateFidoKeyRoute adds the route with fade transitions. Its content wraps
 * GenerateFidoKeyContent in TabletPanelWrapper, which in turn calls
 * ComposeWebAuthnKeyGeneratorScreen. The screen resolves and initializes its view model, binds the
 * view model's fragment actions to a remembered event handler, and lays out a top bar and a body
 * that hosts the GenerateWebAuthnKey fragment with a Bundle of arguments. handleViewModelEvent
 * maps Dismissed to back plus data-changed, and maps KeyGenerated to the key edit route plus
 * data-changed. Restart scopes call each composable again with the resolved values.
 */
package keychain;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.p_2;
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
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.common.FragmentActionsBinder;
import app.theme.ExtendedThemeAccessor;

import args.GenerateWebAuthnKeyArgs;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.GenerateWebAuthnKey;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.WebAuthnKeyGeneratorScreenViewModel;

import iu.a0_2;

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
import kotlin.jvm.internal.Reflection;

import o0.e_2;
import o0.g3_2;
import o0.h3_2;
import o0.p2_2;
import o0.x0_2;

import ui.compose.components.TabletPanelWrapperKt;

public abstract class WebAuthnKeyGeneratorScreenKt {

    /**
     * Each parameter i has a three-bit slot in $changed, starting at bit 1+3i: 1 means same, 2
     * means different, 3 means static, and bit 0 forces recomposition. $default holds one bit per
     * parameter index. Only modifier (16) and viewModel (256) get real default values here.
     */
    public static final void ComposeWebAuthnKeyGeneratorScreen(final String funnelId, final Long encryptedWith, final boolean fromKeyPicker, final boolean inPanel, Modifier modifier, final Function0 onBackClick, final Function0 onDataChanged, final Function1 onNavigateToKeyEdit, WebAuthnKeyGeneratorScreenViewModel viewModel, Composer composer, final int $changed, final int $default) {
        int dirty = $changed;
        Intrinsics.checkNotNullParameter(funnelId, "funnelId");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(onNavigateToKeyEdit, "onNavigateToKeyEdit");
        Composer $composer2 = composer.startRestartGroup(22834262);
        // A defaulted slot is marked static, for example 6 for slot 0. A slot the caller left
        // uncertain, with both low bits zero, is decided by the composer: 4 when the value
        // changed, 2 when it is the same.
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = ($composer2.changed(funnelId) ? 4 : 2) | $changed;
        }
        // encryptedWith is slot 1, so 16 means same, 32 means different and 48 means static. The
        // later slots follow the same pattern with shifts of 7, 10 and 13.
        if (($default & 2) != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= $composer2.changed(encryptedWith) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 384;
        } else if (($changed & 384) == 0) {
            dirty |= $composer2.changed(fromKeyPicker) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            dirty |= $composer2.changed(inPanel) ? 2048 : 1024;
        }
        // The default bit is kept so that Modifier.Companion can replace the modifier later,
        // inside the defaults block.
        int modifierDefault = $default & 16;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 24576;
            modifier2 = modifier;
        } else if (($changed & 24576) == 0) {
            modifier2 = modifier;
            dirty |= $composer2.changed(modifier) ? 16384 : 8192;
        } else {
            modifier2 = modifier;
        }
        // Callbacks are compared with changedInstance, which checks identity, so a new lambda
        // object reads as different even when its behaviour is the same.
        if (($default & 32) != 0) {
            dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            dirty |= $composer2.changedInstance(onBackClick) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            dirty |= $composer2.changedInstance(onDataChanged) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            dirty |= $composer2.changedInstance(onNavigateToKeyEdit) ? 8388608 : 4194304;
        }
        WebAuthnKeyGeneratorScreenViewModel viewModel2;
        // 100663296 (3<<25) checks the two low bits of the viewModel slot. When viewModel is
        // defaulted it counts as same (33554432), because the real instance is only resolved
        // further down.
        if ((100663296 & $changed) == 0) {
            int viewModelDirty;
            if (($default & 256) == 0) {
                viewModel2 = viewModel;
                if ($composer2.changedInstance(viewModel)) {
                    viewModelDirty = 67108864;
                } else {
                    viewModelDirty = 33554432;
                }
            } else {
                viewModel2 = viewModel;
                viewModelDirty = 33554432;
            }
            dirty |= viewModelDirty;
        } else {
            viewModel2 = viewModel;
        }
        // 38347923 gathers bit 0 and the same-bit 1+3i of every slot from 0 to 8. The masked value
        // equals 38347922 only when all nine slots read same or static and nothing forces
        // recomposition.
        if ((dirty & 38347923) == 38347922 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            $composer2.startDefaults();
            // On a restart that keeps valid defaults, the passed values are used again. For a
            // restart through updateScope, these are the previously resolved modifier and view
            // model.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                // ~234881024 clears bits 25 to 27, so the slot of a defaulted view model reads as
                // uncertain.
                dirty = ($default & 256) != 0 ? dirty & -234881025 : dirty;
            } else {
                modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
                if (($default & 256) != 0) {
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 6);
                    if (viewModelStoreOwner == null) {
                        // Without a store owner no view model can be scoped, so composition fails
                        // here.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners with a default factory supply their creation extras; any other owner
                    // gets Empty.
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // With a null key and a null factory, the owner's store returns the existing
                    // instance of this class if it has one.
                    viewModel2 = (WebAuthnKeyGeneratorScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(WebAuthnKeyGeneratorScreenViewModel.class), viewModelStoreOwner, null, null, extras, $composer2, 0, 0);
                    // The view model slot is cleared because its value was produced here and not
                    // passed in by the caller.
                    dirty &= -234881025;
                }
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(22834262, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeWebAuthnKeyGeneratorScreen (ComposeWebAuthnKeyGeneratorScreen.kt:54)");
            }
            // initialize runs on every composition pass that is not skipped, not only the first.
            WebAuthnKeyGeneratorScreenViewModel.Companion.initialize(viewModel2);
            a0_2 fragmentActions = viewModel2.getFragmentActions();
            // Example: 458752 is 7<<16, and it equals 131072 only when onBackClick read as
            // different. funnelId and inPanel are left out because the handler does not capture
            // them.
            $composer2.startReplaceGroup(-1224400529);
            // The remembered handler is rebuilt when any of the captured arguments changed.
            boolean invalid = (458752 & dirty) == 131072 | (3670016 & dirty) == 1048576
                    | (29360128 & dirty) == 8388608 | (dirty & 112) == 32
                    | (dirty & 896) == 256;
            Object remembered = $composer2.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                Function1 eventHandler = event -> {
                    handleViewModelEvent((WebAuthnKeyGeneratorScreenViewModel.ViewEvent) event, onBackClick, onDataChanged, onNavigateToKeyEdit, encryptedWith, fromKeyPicker);
                    return Unit.INSTANCE;
                };
                $composer2.updateRememberedValue(eventHandler);
                remembered = eventHandler;
            }
            Function1 onEvent = (Function1) remembered;
            $composer2.endReplaceGroup();
            // The binder receives the view model's fragment actions together with onEvent, the
            // remembered handler that passes each ViewEvent to handleViewModelEvent.
            FragmentActionsBinder.bind(fragmentActions, null, onEvent, $composer2, 0, 1);
            // rememberComposableLambda keeps one lambda instance across recompositions and updates
            // what it captures. This lets the call below mark it static.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-1154388718, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return ComposeWebAuthnKeyGeneratorScreen$lambda$5(onBackClick, fromKeyPicker, inPanel, (Composer) obj, ((Number) obj2).intValue());
                }
            }, $composer2, 54);
            // A separate final copy is needed because modifier2 is reassigned above and cannot be
            // captured as it is.
            final Modifier modifier4 = modifier2;
            // 805306416 is 48 | 3<<28, which marks slot 1 (topBar) and slot 9 (body) static.
            // dirty>>12 & 14 moves the modifier slot down to slot 0; for example, a same modifier
            // gives 8192>>12 = 2.
            p2_2.a(modifier2, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1076423527, true, new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    return ComposeWebAuthnKeyGeneratorScreen$lambda$7(funnelId, encryptedWith, fromKeyPicker, inPanel, modifier4, (PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                }
            }, $composer2, 54), $composer2, dirty >> 12 & 14 | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when the composer keeps no restart scope for this group. In
        // that case no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved modifier and view model, so the defaults
            // skip on restart reuses them instead of resolving them again.
            final Modifier modifier3 = modifier2;
            final WebAuthnKeyGeneratorScreenViewModel viewModel3 = viewModel2;
            endRestartGroup.updateScope((restartComposer, force) -> recomposeWebAuthnKeyGeneratorScreen(funnelId, encryptedWith, fromKeyPicker, inPanel, modifier3, onBackClick, onDataChanged, onNavigateToKeyEdit, viewModel3, $changed, $default, (Composer) restartComposer));
        }
    }

    /**
     * Dismissed calls onBackClick before onDataChanged. KeyGenerated navigates first and then
     * reports the change. Any other ViewEvent throws NoWhenBranchMatchedException.
     */
    private static final void handleViewModelEvent(WebAuthnKeyGeneratorScreenViewModel.ViewEvent event, final Function0 onBackClick, final Function0 onDataChanged, final Function1 onNavigateToKeyEdit, final Long encryptedWith, final boolean fromKeyPicker) {
        Intrinsics.checkNotNullParameter(event, "it");
        if (Intrinsics.areEqual(event, WebAuthnKeyGeneratorScreenViewModel.ViewEvent.Dismissed.INSTANCE)) {
            onBackClick.invoke();
            onDataChanged.invoke();
        } else {
            if (!(event instanceof WebAuthnKeyGeneratorScreenViewModel.ViewEvent.KeyGenerated)) {
                throw new NoWhenBranchMatchedException();
            }
            WebAuthnKeyGeneratorScreenViewModel.ViewEvent.KeyGenerated keyGenerated = (WebAuthnKeyGeneratorScreenViewModel.ViewEvent.KeyGenerated) event;
            SyncableModel sshKeyDBModel = keyGenerated.getKeyData().getSshKeyDBModel();
            // When the key model is missing, keyId is null and each of the four strings below
            // becomes "". For example, the route becomes (null, "edit_key_action", "", "", "", "",
            // certificate, …).
            Long keyId = sshKeyDBModel != null ? Long.valueOf(sshKeyDBModel.getIdInDatabase()) : null;
            String funnelId = keyGenerated.getFunnelId();
            SshKeyDBModel sshKeyDBModel1 = keyGenerated.getKeyData().getSshKeyDBModel();
            String label;
            if (sshKeyDBModel1 == null || (label = sshKeyDBModel1.getLabel()) == null) {
                label = "";
            }
            SshKeyDBModel sshKeyDBModel2 = keyGenerated.getKeyData().getSshKeyDBModel();
            String passphrase;
            if (sshKeyDBModel2 == null || (passphrase = sshKeyDBModel2.getPassphrase()) == null) {
                passphrase = "";
            }
            SshKeyDBModel sshKeyDBModel3 = keyGenerated.getKeyData().getSshKeyDBModel();
            String privateKey;
            if (sshKeyDBModel3 == null || (privateKey = sshKeyDBModel3.getPrivateKey()) == null) {
                privateKey = "";
            }
            SshKeyDBModel sshKeyDBModel4 = keyGenerated.getKeyData().getSshKeyDBModel();
            String publicKey;
            if (sshKeyDBModel4 == null || (publicKey = sshKeyDBModel4.getPublicKey()) == null) {
                publicKey = "";
            }
            String certificate = keyGenerated.getKeyData().getCertificate();
            // funnelId comes from the event and not from the screen's argument. encryptedWith and
            // fromKeyPicker are the screen's own values passed through.
            onNavigateToKeyEdit.invoke(new KeychainNavGraphRoute.EditSshKeyRoute(keyId, "edit_key_action", label, passphrase, privateKey, publicKey, certificate, encryptedWith, funnelId, fromKeyPicker));
            onDataChanged.invoke();
        }
    }

    private static final Unit recomposeWebAuthnKeyGeneratorScreen(String funnelId, Long encryptedWith, boolean fromKeyPicker, boolean inPanel, Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit, WebAuthnKeyGeneratorScreenViewModel viewModel, int $changed, int $default, Composer $composer) {
        // Setting bit 0 forces this call to recompose, and updateChangedFlags adapts the original
        // flags for the restart. $default is passed through unchanged.
        ComposeWebAuthnKeyGeneratorScreen(funnelId, encryptedWith, fromKeyPicker, inPanel, modifier, onBackClick, onDataChanged, onNavigateToKeyEdit, viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    private static final Unit ComposeWebAuthnKeyGeneratorScreen$lambda$5(final Function0 onBackClick, final boolean fromKeyPicker, final boolean inPanel, Composer $composer, int $changed) {
        // Renders only when forced or when skipping is not allowed; otherwise it jumps to the end
        // of the group.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1154388718, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeWebAuthnKeyGeneratorScreen.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:89)");
            }
            WebAuthnKeyGeneratorTopAppBar(onBackClick, fromKeyPicker, inPanel, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ComposeWebAuthnKeyGeneratorScreen$lambda$7(String funnelId, Long encryptedWith, final boolean fromKeyPicker, final boolean inPanel, Modifier modifier, PaddingValues innerPaddings, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        int $changed2 = $changed;
        // Only the padding slot is checked; 19 also covers bit 4 and the force bit.
        if (($changed & 6) == 0) {
            $changed2 |= $composer.changed(innerPaddings) ? 4 : 2;
        }
        if (!(($changed2 & 19) == 18 && $composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1076423527, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeWebAuthnKeyGeneratorScreen.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:96)");
            }
            // The generated arguments Builder provides the base Bundle, and three extra keys carry
            // the picker flag, the encryption id and the panel flag.
            Bundle bundle = new GenerateWebAuthnKeyArgs.Builder(funnelId).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
            bundle.putBoolean("is_from_key_picker", fromKeyPicker);
            // putLong takes a primitive, so a null encryptedWith is stored as -1024L.
            bundle.putLong("current_encrypted_with", encryptedWith != null ? encryptedWith.longValue() : -1024L);
            bundle.putBoolean("isInPanel", inPanel);
            // innerPaddings comes from the enclosing layout call and is applied on top of the
            // screen's modifier before it reaches the fragment.
            Modifier fragmentModifier = p_2.h(PaddingKt.padding(modifier, innerPaddings), 0.0f, 1, null);
            $composer.startReplaceableGroup(1765406104);
            // rememberFragmentState keeps the fragment's state in composition, and the Bundle is
            // passed as its arguments.
            AndroidFragmentKt.AndroidFragment(GenerateWebAuthnKey.class, fragmentModifier, FragmentStateKt.rememberFragmentState($composer, 0), bundle, EmptyFragmentInitializer.INSTANCE, $composer, 0, 0);
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same change-flag scheme as the screen: onBackClick is slot 0 (2 or 4), fromKeyPicker is slot
     * 1 (16 or 32) and inPanel is slot 2 (128 or 256).
     */
    private static final void WebAuthnKeyGeneratorTopAppBar(final Function0 onBackClick, final boolean fromKeyPicker, final boolean inPanel, Composer $composer, final int $changed) {
        int dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(1423910144);
        if (($changed & 6) == 0) {
            dirty = ($composer2.changedInstance(onBackClick) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer2.changed(fromKeyPicker) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= $composer2.changed(inPanel) ? 256 : 128;
        }
        // 147 is bits 0, 1, 4 and 7. It skips only when all three slots read same or static and
        // nothing is forced.
        if ((dirty & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1423910144, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.WebAuthnKeyGeneratorTopAppBar (ComposeWebAuthnKeyGeneratorScreen.kt:128)");
            }
            h3_2 topAppBarDefaults = h3_2.a_5;
            long color;
            if (inPanel) {
                // Each branch has its own group key, so switching inPanel replaces the group
                // instead of reusing the other branch's slots.
                $composer2.startReplaceGroup(-1684593518);
                color = ExtendedThemeAccessor.INSTANCE.getExtendedColors($composer2, 6).getPanelContentColor();
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-1684508206);
                color = ExtendedThemeAccessor.INSTANCE.getExtendedColors($composer2, 6).getContentColor();
                $composer2.endReplaceGroup();
            }
            // Only the first color depends on inPanel. The mask 30 flags the four 0L colors, which
            // are bits 1 to 4, as defaults.
            g3_2 topAppBarColors = topAppBarDefaults.j(color, 0L, 0L, 0L, 0L, $composer2, h3_2.g << 15, 30);
            // 390 is 6 | 384, which marks slot 0 (the shared title lambda) and slot 2 (the
            // navigation lambda) static. 186 flags the arguments passed as null or 0 as defaults.
            e_2.e(ComposableSingletons$WebAuthnKeyGeneratorScreenKt.INSTANCE.getTitleLambda(), null, ComposableLambdaKt.rememberComposableLambda(-95778438, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return WebAuthnKeyGeneratorTopAppBar$lambda$17(onBackClick, fromKeyPicker, inPanel, (Composer) obj, ((Number) obj2).intValue());
                }
            }, $composer2, 54), null, 0.0f, null, topAppBarColors, null, $composer2, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart passes the original $changed, and the helper below adds the force bit.
            endRestartGroup.updateScope((restartComposer, force) -> recomposeWebAuthnKeyGeneratorTopAppBar(onBackClick, fromKeyPicker, inPanel, $changed, (Composer) restartComposer));
        }
    }

    private static final Unit recomposeWebAuthnKeyGeneratorTopAppBar(Function0 onBackClick, boolean fromKeyPicker, boolean inPanel, int $changed, Composer $composer) {
        WebAuthnKeyGeneratorTopAppBar(onBackClick, fromKeyPicker, inPanel, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit WebAuthnKeyGeneratorTopAppBar$lambda$17(final Function0 onBackClick, final boolean fromKeyPicker, final boolean inPanel, Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-95778438, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.WebAuthnKeyGeneratorTopAppBar.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:146)");
        }
        $composer.startReplaceGroup(5004770);
        // changed compares onBackClick by equality, so an equal callback keeps the remembered
        // onClick.
        boolean invalid = $composer.changed(onBackClick);
        Object remembered = $composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> WebAuthnKeyGeneratorTopAppBar$lambda$17$lambda$16(onBackClick);
            $composer.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        $composer.endReplaceGroup();
        // 196608 is 3<<16, which marks slot 5, the BackNavigationIcon content lambda, static. 30
        // flags slots 1 to 4 as defaults.
        x0_2.a(onClick, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(451433789, true, new BackNavigationIcon(fromKeyPicker, inPanel), $composer, 54), $composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit WebAuthnKeyGeneratorTopAppBar$lambda$17$lambda$16(Function0 $onBackClick) {
        $onBackClick.invoke();
        return Unit.INSTANCE;
    }

    public static final void registerGenerateFidoKeyRoute(NavGraphBuilder $this$registerGenerateFidoKeyRoute, final NavHostController navController, final String navigationSuiteType, final Function0 onDataChanged, final Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter($this$registerGenerateFidoKeyRoute, "$this$registerGenerateFidoKeyRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // Enter and pop-enter share one fade-in, and exit and pop-exit share one fade-out, so
        // pushing and popping animate the same way.
        Function1 enterTransition = scope -> registerGenerateFidoKeyRoute$lambda$30((AnimatedContentTransitionScope) scope);
        Function1 exitTransition = scope -> registerGenerateFidoKeyRoute$lambda$31((AnimatedContentTransitionScope) scope);
        Function1 popEnterTransition = scope -> registerGenerateFidoKeyRoute$lambda$32((AnimatedContentTransitionScope) scope);
        Function1 popExitTransition = scope -> registerGenerateFidoKeyRoute$lambda$33((AnimatedContentTransitionScope) scope);
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1225295725, true, new Function4() {
            public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer $composer, int $changed) {
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1225295725, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateFidoKeyRoute.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:172)");
                }
                // The cast holds because this content is registered only for the
                // GenerateFidoKeyRoute class.
                KeychainNavGraphRoute.GenerateFidoKeyRoute route = (KeychainNavGraphRoute.GenerateFidoKeyRoute) androidx.navigation.e0_2.a(navBackStackEntry, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateFidoKeyRoute.class));
                // 48 marks the content lambda, slot 1, static. The suite type goes to the wrapper
                // and to the content alike.
                TabletPanelWrapperKt.TabletPanelWrapper(navigationSuiteType, ComposableLambdaKt.rememberComposableLambda(811051480, true, new GenerateFidoKeyContent(route, navigationSuiteType, navController, dismissDetailPane, onDataChanged), $composer, 54), $composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        });
        // The empty map and list mean no custom argument types and no deep links. The null
        // argument leaves the size transform unset.
        Map emptyMap = MapsKt.emptyMap();
        List emptyList = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable($this$registerGenerateFidoKeyRoute, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateFidoKeyRoute.class), emptyMap, emptyList, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, content);
    }

    private static final EnterTransition registerGenerateFidoKeyRoute$lambda$30(AnimatedContentTransitionScope<NavBackStackEntry> $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition registerGenerateFidoKeyRoute$lambda$31(AnimatedContentTransitionScope<NavBackStackEntry> $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition registerGenerateFidoKeyRoute$lambda$32(AnimatedContentTransitionScope<NavBackStackEntry> $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition registerGenerateFidoKeyRoute$lambda$33(AnimatedContentTransitionScope<NavBackStackEntry> $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }
}
