/*
 * Builds the key-generation screen in Compose. ComposeSshKeyGeneratorScreen takes a passed view
 * model, or gets one from the ViewModelStoreOwner when the model is defaulted. It hands the
 * model's fragment actions to handleComposeAction and lays out a scaffold:
 * SshKeyGeneratorTopAppBar is the top bar, and the body hosts GenerateSshKeyScreen with a Bundle
 * of arguments. Dismiss actions go back and report a data change, while open-editor actions turn
 * the generated key into an EditSshKeyRoute. The top bar's action button sends TopBarActionClick
 * to the model. registerGenerateSshKeyRoute wires GenerateSshKeyRoute into a navigation graph and
 * renders it through GenerateSshKeyRouteContent inside NavigationSuiteHost.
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
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.j2_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.e0_2;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.keymanager.GenerateSshKeyScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyGeneratorScreenViewModel;

import d1.ComposableLambda;
import d1.ComposableLambdaKt;

import kotlin.NoWhenBranchMatchedException;
import dt.Unit;

import et.CollectionsKt;
import et.MapsKt;

import flows.FlowEffects;

import i1.Modifier;

import iu.a0_2;

import java.util.List;
import java.util.Map;

import navsuite.NavigationSuiteHostKt;

import o0.AppBarKt;
import o0.IconButtonKt;
import o0.ScaffoldKt;
import o0.TopAppBarColors;
import o0.TopAppBarDefaults;

import androidx.lifecycle.viewmodel.CreationExtras;

import p.AnimatedContentScope;

import p4.LocalViewModelStoreOwner;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import st.Function4;

import app.theme.ExtendedThemeAccessor;

import tt.Intrinsics;
import tt.Reflection;

import x.PaddingValues;
import x.RowScope;

public abstract class ComposeSshKeyGeneratorScreenKt {
    /**
     * changed and defaults describe the arguments. Each parameter owns a slot of bits in changed,
     * and defaults flags defaulted parameters: 2 encryptedWith, 4 isFromPicker, 8 isInPanel, 16
     * modifier, 32 onBackClick, 64 onDataChanged, 128 onNavigateToKeyEdit, 256 model. Only
     * modifier and model get a substitute value when flagged. For the other flags only the slot
     * bits are filled, and the passed value is used as given.
     */
    public static final void ComposeSshKeyGeneratorScreen(
            String funnelId,
            Long encryptedWith,
            boolean isFromPicker,
            boolean isInPanel,
            Modifier modifier,
            Function0<Unit> onBackClick,
            Function0<Unit> onDataChanged,
            Function1<KeychainNavGraphRoute.EditSshKeyRoute, Unit> onNavigateToKeyEdit,
            SshKeyGeneratorScreenViewModel model,
            Composer composer,
            int changed,
            int defaults) {
        Object it;
        SshKeyGeneratorScreenViewModel model2;
        Modifier modifierOrEmpty;
        Modifier modifier2;
        // dirty starts as the caller's flags and gets each empty slot filled below. Later steps
        // decide from dirty whether to skip the body and whether to rebuild cached lambdas.
        int dirty = changed;
        Intrinsics.f(funnelId, "funnelId");
        Intrinsics.f(onBackClick, "onBackClick");
        Intrinsics.f(onDataChanged, "onDataChanged");
        Intrinsics.f(onNavigateToKeyEdit, "onNavigateToKeyEdit");
        composer = composer.g(-1513767804);
        // Slot for encryptedWith is 48. A default flag fills both bits. Otherwise, if the caller
        // left the slot at zero, composer.T picks 32 or 16. Each following block repeats this
        // pattern with the slot shifted three bits left; for example isFromPicker uses 384 with
        // 256 or 128.
        if ((defaults & 2) != 0) {
            dirty = changed | 48;
        } else if ((changed & 48) == 0) {
            dirty = (composer.T(encryptedWith) ? 32 : 16) | changed;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.a(isFromPicker) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.a(isInPanel) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.T(modifier) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.E(onBackClick) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.E(onDataChanged) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer.E(onNavigateToKeyEdit) ? 8388608 : 4194304;
        }
        // The model slot is 100663296. It gets the upper bit 67108864 only when model is not
        // defaulted and composer.E(model) holds; otherwise it gets 33554432, including whenever
        // the default flag 256 is set.
        if ((100663296 & changed) == 0) {
            model2 = model;
            if ((defaults & 256) == 0 && composer.E(model2)) {
                dirty |= 67108864;
            } else {
                dirty |= 33554432;
            }
        } else {
            model2 = model;
        }
        // 38347920 is 16+128+1024+8192+65536+524288+4194304+33554432, the lower bit of every slot
        // from encryptedWith through model. The extra 1 in the mask requires bit 1 to be clear. On
        // this skipping path, the incoming modifier and model are kept for the restart lambda.
        if ((dirty & 38347921) == 38347920 && composer.h()) {
            composer.K();
            modifier2 = modifier;
        } else {
            composer.F();
            // Defaults are resolved when bit 1 of changed is clear or composer.M() holds. Restarts
            // pass changed | 1 through j2_2.a, so on those calls the second branch runs unless
            // composer.M() holds.
            if ((changed & 1) == 0 || composer.M()) {
                if ((defaults & 16) != 0) {
                    // With defaults bit 16 set, the modifier argument is ignored and Modifier.a_5
                    // is used.
                    modifierOrEmpty = Modifier.a_5;
                } else {
                    modifierOrEmpty = modifier;
                }
                if ((defaults & 256) != 0) {
                    // A null owner is a hard failure: the screen cannot get a model without one
                    // and throws IllegalStateException.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.a.c(composer, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    String qualifier = null;
                    // Owners that implement HasDefaultViewModelProviderFactory supply their
                    // default creation extras; any other owner gets CreationExtras.Empty.
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    model2 = (SshKeyGeneratorScreenViewModel) p4.d_2.b(Reflection.b(SshKeyGeneratorScreenViewModel.class), viewModelStoreOwner, qualifier, null, extras, composer, 0, 0);
                    // -234881025 is the complement of 234881024 (33554432+67108864+134217728). It
                    // clears the whole model slot, because the model now comes from the store and
                    // not from the caller's argument.
                    dirty &= -234881025;
                }
                modifier2 = modifierOrEmpty;
            } else {
                // Here the caller's modifier and model are kept as passed. The model slot is still
                // cleared when the model is defaulted, so dirty matches what the resolving branch
                // produces.
                composer.K();
                if ((defaults & 256) != 0) {
                    dirty &= -234881025;
                }
                modifier2 = modifier;
            }
            composer.v();
            // Final copies let the lambdas below capture the resolved modifier and model.
            final Modifier resolvedModifier = modifier2;
            final SshKeyGeneratorScreenViewModel resolvedModel = model2;
            if (ComposerKt.J()) {
                ComposerKt.R(-1513767804, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyGeneratorScreen (ComposeSshKeyGeneratorScreen.kt:55)");
            }
            // Runs on every pass that is not skipped, before getFragmentActions() is read.
            SshKeyGeneratorScreenViewModel.Companion.bind(resolvedModel);
            a0_2 fragmentActions = resolvedModel.getFragmentActions();
            composer.U(-1224400529);
            // Each term tests one slot for its upper, changed-style bit: onBackClick 131072,
            // onDataChanged 1048576, onNavigateToKeyEdit 8388608, encryptedWith 32, isFromPicker
            // 256. These are exactly the values the handler captures, and isInPanel is not among
            // them. For example, a new onBackClick sets 131072, so (dirty & 458752) == 131072 and
            // the handler is rebuilt.
            boolean changedInstance3 = ((dirty & 458752) == 131072) | ((dirty & 3670016) == 1048576)
                    | ((dirty & 29360128) == 8388608) | ((dirty & 112) == 32) | ((dirty & 896) == 256);
            it = composer.C();
            // The handler is also rebuilt when the stored slot holds Composer.a.a(), as it does on
            // the first pass. Otherwise the stored lambda is reused.
            if (changedInstance3 || it == Composer.a.a()) {
                it = (Function1) action -> handleComposeAction(onBackClick, onDataChanged, onNavigateToKeyEdit, encryptedWith, isFromPicker, (SshKeyGeneratorScreenViewModel.FragmentAction) action);
                composer.s(it);
            }
            Function1 onFragmentAction = (Function1) it;
            composer.O();
            // The handler built above is what FlowEffects.collectAsEffect receives together with
            // fragmentActions. This is how model actions reach handleComposeAction.
            FlowEffects.collectAsEffect(fragmentActions, null, onFragmentAction, composer, 0, 1);
            composer.U(5004770);
            // The top-bar action lambda depends only on the model, so composer.E(resolvedModel) is
            // its sole rebuild test besides the empty-slot check.
            boolean changedModel = composer.E(resolvedModel);
            Object cached = composer.C();
            if (changedModel || cached == Composer.a.a()) {
                cached = (Function0) () -> sendBackAction(resolvedModel);
                composer.s(cached);
            }
            final Function0 onActionClick = (Function0) cached;
            composer.O();
            // The scaffold gets the resolved modifier, a top-bar lambda and a content lambda; the
            // other positional arguments are null or zero.
            ScaffoldKt.a(
                    resolvedModifier,
                    ComposableLambdaKt.d(243194696, true, new Function2() {
                        // Skips when (i16 & 3) == 2 and composer2.h() holds. The literal true for
                        // showAction means the action button is shown on this screen. Passing 3072
                        // fills showAction's slot, so its test in SshKeyGeneratorTopAppBar is
                        // skipped.
                        public final void drawTopBar(Composer composer2, int i16) {
                            if ((i16 & 3) == 2 && composer2.h()) {
                                composer2.K();
                                return;
                            }
                            if (ComposerKt.J()) {
                                ComposerKt.R(243194696, i16, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyGeneratorScreen.<anonymous> (ComposeSshKeyGeneratorScreen.kt:94)");
                            }
                            showSshKeyGeneratorTopAppBar(onBackClick, onActionClick, isFromPicker, true, isInPanel, composer2, 3072);
                            if (ComposerKt.J()) {
                                ComposerKt.Q();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            drawTopBar((Composer) o, ((Number) o1).intValue());
                            return Unit.a;
                        }
                    }, composer, 54),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.d(-1418257005, true, new Function3() {
                        // innerPaddings gets a slot at mask 6, with 4 or 2 from composer2.T. The
                        // body is skipped only when (i17 & 19) == 18, meaning bits 2 and 16 are
                        // set and bit 1 is clear.
                        public final void drawContent(PaddingValues paddingValues, Composer composer2, int i17) {
                            Intrinsics.f(paddingValues, "innerPaddings");
                            if ((i17 & 6) == 0) {
                                i17 |= composer2.T(paddingValues) ? 4 : 2;
                            }
                            if ((i17 & 19) == 18 && composer2.h()) {
                                composer2.K();
                                return;
                            }
                            if (ComposerKt.J()) {
                                ComposerKt.R(-1418257005, i17, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyGeneratorScreen.<anonymous> (ComposeSshKeyGeneratorScreen.kt:103)");
                            }
                            // The Bundle carries the picker flag, the encrypting key id and the
                            // panel flag for the hosted screen. It is rebuilt on every pass of
                            // this lambda.
                            Bundle args = new Bundle();
                            args.putBoolean("is_from_key_picker", isFromPicker);
                            // -1024 stands for no encrypting key
                            long encryptedWithValue = encryptedWith != null ? encryptedWith.longValue() : -1024L;
                            args.putLong("current_encrypted_with", encryptedWithValue);
                            args.putBoolean("isInPanel", isInPanel);
                            // The content is padded by the scaffold's innerPaddings before
                            // SizeKt.h is applied.
                            Modifier fragmentContent = SizeKt.h(PaddingKt.h(Modifier.a_5, paddingValues), 0.0F, 1, null);
                            composer2.B(1765406104);
                            Class fragmentClass = GenerateSshKeyScreen.class;
                            // GenerateSshKeyScreen, the padded modifier and the Bundle go to
                            // i4.a_2.a. NoOpFragmentCallback.INSTANCE fills the Fragment callback,
                            // so no extra work is attached to the hosted fragment.
                            i4.a_2.a(fragmentClass, fragmentContent, i4.d_2.b(composer2, 0), args, NoOpFragmentCallback.INSTANCE, composer2, 0, 0);
                            composer2.S();
                            if (ComposerKt.J()) {
                                ComposerKt.Q();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1, Object o2) {
                            drawContent((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                            return Unit.a;
                        }
                    }, composer, 54),
                    composer,
                    (dirty >> 12 & 14) | 805306416,
                    508
            );
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // If a restart scope exists, it replays this call with the original changed and defaults.
        // It passes modifier2 and model2, which on the resolving path are Modifier.a_5 and the
        // store-provided model.
        ScopeUpdateScope endRestartGroup = composer.j();
        if (endRestartGroup != null) {
            Modifier scopeModifier = modifier2;
            SshKeyGeneratorScreenViewModel scopeModel = model2;
            endRestartGroup.a((o, o1) -> updateComposeSshKeyGeneratorScreen(funnelId, encryptedWith, isFromPicker, isInPanel, scopeModifier, onBackClick, onDataChanged, onNavigateToKeyEdit, scopeModel, changed, defaults, (Composer) o, (Integer) o1));
        }
    }

    /**
     * Maps one FragmentAction to navigation callbacks. Dismiss and OpenKeyEditor are the only
     * accepted cases.
     */
    private static final Unit handleComposeAction(
            Function0<Unit> onBackClick,
            Function0<Unit> onDataChanged,
            Function1<KeychainNavGraphRoute.EditSshKeyRoute, Unit> onNavigateToKeyEdit,
            Long encryptedWith,
            boolean isFromPicker,
            SshKeyGeneratorScreenViewModel.FragmentAction action) {
        Intrinsics.f(action, "it");
        // For Dismiss, onBackClick runs before onDataChanged.
        if (Intrinsics.b(action, SshKeyGeneratorScreenViewModel.FragmentAction.Dismiss.INSTANCE)) {
            onBackClick.a();
            onDataChanged.a();
        } else {
            // Any action that is neither Dismiss nor OpenKeyEditor ends in
            // NoWhenBranchMatchedException instead of being ignored.
            if (!(action instanceof SshKeyGeneratorScreenViewModel.FragmentAction.OpenKeyEditor)) {
                throw new NoWhenBranchMatchedException();
            }
            SshKeyGeneratorScreenViewModel.FragmentAction.OpenKeyEditor openAction = (SshKeyGeneratorScreenViewModel.FragmentAction.OpenKeyEditor) action;
            SyncableModel keyModel = openAction.getGeneratedKey().getSshKeyDBModel();
            // keyId is null when the generated key has no DB model. Otherwise it is the database
            // id, boxed.
            Long keyId = keyModel != null ? Long.valueOf(keyModel.getIdInDatabase()) : null;
            String newKeyName = openAction.getNewKeyName();
            SshKeyDBModel labelModel = openAction.getGeneratedKey().getSshKeyDBModel();
            String label;
            // When the DB model or its label is null, label falls back to "". The passphrase,
            // private key and public key below follow the same rule, and each reads
            // getSshKeyDBModel() again.
            if (labelModel == null || (label = labelModel.getLabel()) == null) {
                label = "";
            }
            SshKeyDBModel passphraseModel = openAction.getGeneratedKey().getSshKeyDBModel();
            String passphrase;
            if (passphraseModel == null || (passphrase = passphraseModel.getPassphrase()) == null) {
                passphrase = "";
            }
            SshKeyDBModel privateKeyModel = openAction.getGeneratedKey().getSshKeyDBModel();
            String privateKey;
            if (privateKeyModel == null || (privateKey = privateKeyModel.getPrivateKey()) == null) {
                privateKey = "";
            }
            SshKeyDBModel publicKeyModel = openAction.getGeneratedKey().getSshKeyDBModel();
            String publicKey;
            if (publicKeyModel == null || (publicKey = publicKeyModel.getPublicKey()) == null) {
                publicKey = "";
            }
            // The certificate has no fallback and is passed exactly as getCertificate() returns
            // it.
            String certificate = openAction.getGeneratedKey().getCertificate();
            // encryptedWith and isFromPicker come from this screen's own arguments, not from the
            // generated key. "edit_key_action" is a fixed literal in every route built here.
            onNavigateToKeyEdit.invoke(new KeychainNavGraphRoute.EditSshKeyRoute(keyId, "edit_key_action", label, passphrase, privateKey, publicKey, certificate, encryptedWith, newKeyName, isFromPicker));
            // onDataChanged runs only after onNavigateToKeyEdit has been invoked.
            onDataChanged.a();
        }
        return Unit.a;
    }

    /**
     * Backs the top bar's action button: every click sends TopBarActionClick to the model.
     */
    private static final Unit sendBackAction(SshKeyGeneratorScreenViewModel sshKeyGeneratorScreenViewModel) {
        sshKeyGeneratorScreenViewModel.sendComposeAction(SshKeyGeneratorScreenViewModel.ComposeAction.TopBarActionClick.INSTANCE);
        return Unit.a;
    }

    /**
     * Restart target: calls ComposeSshKeyGeneratorScreen again with the captured arguments,
     * changed | 1 through j2_2.a, and the same defaults.
     */
    private static final Unit updateComposeSshKeyGeneratorScreen(
            String funnelId,
            Long encryptedWith,
            boolean isFromPicker,
            boolean isInPanel,
            Modifier modifier,
            Function0<Unit> onBackClick,
            Function0<Unit> onDataChanged,
            Function1<KeychainNavGraphRoute.EditSshKeyRoute, Unit> onNavigateToKeyEdit,
            SshKeyGeneratorScreenViewModel model,
            int changed,
            int defaults,
            Composer composer,
            int scopeChanged) {
        ComposeSshKeyGeneratorScreen(funnelId, encryptedWith, isFromPicker, isInPanel, modifier, onBackClick, onDataChanged, onNavigateToKeyEdit, model, composer, j2_2.a(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * Has no defaults parameter, so slots are filled only when the caller left them at zero. The
     * slots are onBackClick 6, onActionClick 48, isFromPicker 384, showAction 3072 and isInPanel
     * 24576, each taking the upper bit when the composer check holds.
     */
    private static final void SshKeyGeneratorTopAppBar(
            Function0<Unit> onBackClick,
            Function0<Unit> onActionClick,
            boolean isFromPicker,
            boolean showAction,
            boolean isInPanel,
            Composer composer,
            int changed) {
        int dirty = changed;
        composer = composer.g(-1834792730);
        if ((changed & 6) == 0) {
            dirty = (composer.E(onBackClick) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.E(onActionClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.a(isFromPicker) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.a(showAction) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.a(isInPanel) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the lower bit of each of the five slots. Bit 1 must also be
        // clear before composer.h() can cause a skip.
        if ((dirty & 9363) == 9362 && composer.h()) {
            composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(-1834792730, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar (ComposeSshKeyGeneratorScreen.kt:136)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.a_5;
            long containerColor;
            // In a panel the bar uses the panel container colour; otherwise it uses the regular
            // container colour. Each branch has its own group key so the two reads stay separate.
            if (isInPanel) {
                composer.U(1738897516);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getPanelContainerColor();
                composer.O();
            } else {
                composer.U(1738982828);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getContainerColor();
                composer.O();
            }
            // Only containerColor is set explicitly; the other four colour arguments are passed as
            // 0L.
            TopAppBarColors colors = topAppBarDefaults.j(containerColor, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.g << 15, 30);
            // The title and action icon come from SshKeyGeneratorSingletons. The navigation and
            // action lambdas supply the two buttons.
            AppBarKt.e(
                    SshKeyGeneratorSingletons.INSTANCE.getTitle(),
                    null,
                    ComposableLambdaKt.d(17273696, true, new Function2() {
                        // Runs the given callback and returns Unit, so it can back a Function0
                        // click lambda.
                        private Unit invokeClick(Function0 onClick) {
                            onClick.a();
                            return Unit.a;
                        }

                        // Skips when (i3 & 3) == 2 and composer2.h() holds. Otherwise it draws a
                        // back button whose click lambda is cached against onBackClick.
                        public final void drawNavigationIcon(Composer composer2, int i3) {
                            if ((i3 & 3) == 2 && composer2.h()) {
                                composer2.K();
                                return;
                            }
                            if (ComposerKt.J()) {
                                ComposerKt.R(17273696, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar.<anonymous> (ComposeSshKeyGeneratorScreen.kt:154)");
                            }
                            composer2.U(5004770);
                            boolean changedClick = composer2.T(onBackClick);
                            Object cachedClick = composer2.C();
                            if (changedClick || cachedClick == Composer.a.a()) {
                                cachedClick = (Function0) () -> invokeClick(onBackClick);
                                composer2.s(cachedClick);
                            }
                            Function0 onClick = (Function0) cachedClick;
                            composer2.O();
                            // The button content is a BackIconContent built from isFromPicker and
                            // isInPanel.
                            IconButtonKt.a(onClick, null, false, null, null, ComposableLambdaKt.d(1758129187, true, new BackIconContent(isFromPicker, isInPanel), composer2, 54), composer2, 196608, 30);
                            if (ComposerKt.J()) {
                                ComposerKt.Q();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            drawNavigationIcon((Composer) o, ((Number) o1).intValue());
                            return Unit.a;
                        }
                    }, composer, 54),
                    ComposableLambdaKt.d(1429906199, true, new Function3() {
                        private Unit invokeClick(Function0 onClick) {
                            onClick.a();
                            return Unit.a;
                        }

                        // The skip test (i3 & 17) == 16 leaves out the RowScope slot and looks
                        // only at bit 16 and bit 1.
                        public final void drawActions(RowScope topAppBarScope, Composer composer2, int i3) {
                            Intrinsics.f(topAppBarScope, "$this$TopAppBar");
                            if ((i3 & 17) == 16 && composer2.h()) {
                                composer2.K();
                                return;
                            }
                            if (ComposerKt.J()) {
                                ComposerKt.R(1429906199, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar.<anonymous> (ComposeSshKeyGeneratorScreen.kt:166)");
                            }
                            // When showAction is false, no action button is drawn at all.
                            // ComposeSshKeyGeneratorScreen passes true.
                            if (showAction) {
                                composer2.U(5004770);
                                boolean changedClick = composer2.T(onActionClick);
                                Object cachedClick = composer2.C();
                                if (changedClick || cachedClick == Composer.a.a()) {
                                    // The click lambda is cached against onActionClick and rebuilt
                                    // when composer2.T reports a change or the slot is empty.
                                    cachedClick = (Function0) () -> invokeClick(onActionClick);
                                    composer2.s(cachedClick);
                                }
                                Function0 onClick = (Function0) cachedClick;
                                composer2.O();
                                IconButtonKt.a(onClick, null, false, null, null, SshKeyGeneratorSingletons.INSTANCE.getActionIcon(), composer2, 196608, 30);
                            }
                            if (ComposerKt.J()) {
                                ComposerKt.Q();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1, Object o2) {
                            drawActions((RowScope) o, (Composer) o1, ((Number) o2).intValue());
                            return Unit.a;
                        }
                    }, composer, 54),
                    0.0F,
                    null,
                    colors,
                    null,
                    composer,
                    3462,
                    178
            );
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // If a restart scope exists, it replays the top bar with the same five values and the
        // original changed flags.
        ScopeUpdateScope endRestartGroup = composer.j();
        if (endRestartGroup != null) {
            endRestartGroup.a((o, o1) -> updateSshKeyGeneratorTopAppBar(onBackClick, onActionClick, isFromPicker, showAction, isInPanel, changed, (Composer) o, (Integer) o1));
        }
    }

    /**
     * Restart target: calls SshKeyGeneratorTopAppBar with changed | 1 through j2_2.a.
     */
    private static final Unit updateSshKeyGeneratorTopAppBar(
            Function0<Unit> onBackClick,
            Function0<Unit> onActionClick,
            boolean isFromPicker,
            boolean showAction,
            boolean isInPanel,
            int changed,
            Composer composer,
            int scopeChanged) {
        SshKeyGeneratorTopAppBar(onBackClick, onActionClick, isFromPicker, showAction, isInPanel, composer, j2_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * Public entry used by drawTopBar; it forwards every argument and changed unchanged.
     */
    public static final void showSshKeyGeneratorTopAppBar(
            Function0<Unit> onBackClick,
            Function0<Unit> onActionClick,
            boolean isFromPicker,
            boolean showAction,
            boolean isInPanel,
            Composer composer,
            int changed) {
        SshKeyGeneratorTopAppBar(onBackClick, onActionClick, isFromPicker, showAction, isInPanel, composer, changed);
    }

    /**
     * Adds the GenerateSshKeyRoute destination to navGraphBuilder. The route is drawn inside
     * NavigationSuiteHost for navigationSuiteType, and back, dismiss and data-change handling is
     * delegated to GenerateSshKeyRouteContent.
     */
    public static final void registerGenerateSshKeyRoute(
            NavGraphBuilder navGraphBuilder,
            r1_2 navController,
            String navigationSuiteType,
            Function0<Unit> onDataChanged,
            Function0<Unit> dismissDetailPane) {
        Intrinsics.f(navGraphBuilder, "$this$registerGenerateSshKeyRoute");
        Intrinsics.f(navController, "navController");
        Intrinsics.f(navigationSuiteType, "navigationSuiteType");
        Intrinsics.f(onDataChanged, "onDataChanged");
        Intrinsics.f(dismissDetailPane, "dismissDetailPane");
        // enter and popEnter share FadeTransitions' enter transition, and exit and popExit share
        // its exit transition. Forward and back navigation therefore look the same.
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda content = ComposableLambdaKt.b(589589377, true, new Function4() {
            public final void drawRoute(AnimatedContentScope animatedScope, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
                Intrinsics.f(animatedScope, "$this$composable");
                Intrinsics.f(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.J()) {
                    ComposerKt.R(589589377, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateSshKeyRoute.<anonymous> (ComposeSshKeyGeneratorScreen.kt:190)");
                }
                // The typed route is read from the back stack entry on each pass, so funnelId,
                // encryptedWith and isFromPicker reflect the arguments it was opened with.
                KeychainNavGraphRoute.GenerateSshKeyRoute route = (KeychainNavGraphRoute.GenerateSshKeyRoute) e0_2.a(navBackStackEntry,
                        Reflection.b(KeychainNavGraphRoute.GenerateSshKeyRoute.class));
                // GenerateSshKeyRouteContent receives the route, suite type, controller,
                // pane-dismiss callback and onDataChanged. It is built anew on every pass of this
                // lambda.
                NavigationSuiteHostKt.NavigationSuiteHost(navigationSuiteType, ComposableLambdaKt.d(-272616314, true, new GenerateSshKeyRouteContent(route, navigationSuiteType, navController, dismissDetailPane, onDataChanged), composer, 54), composer, 48);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override
            public Object d(Object o, Object o1, Object o2, Object o3) {
                drawRoute((AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.a;
            }
        });
        Map map = MapsKt.h();
        List list = CollectionsKt.l();
        // The route class, map, list, four transition functions, a null argument and the content
        // lambda go to androidx.navigation.compose.r_2.a on navGraphBuilder.
        androidx.navigation.compose.r_2.a(
                navGraphBuilder,
                Reflection.b(KeychainNavGraphRoute.GenerateSshKeyRoute.class),
                map,
                list,
                enter,
                exit,
                popEnter,
                popExit,
                null,
                content
        );
    }

    /**
     * Used for forward entry into the route.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.f(composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    /**
     * Used when leaving the route forward.
     */
    private static final ExitTransition exitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.f(composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    /**
     * Used when the route reappears after a pop.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.f(composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    /**
     * Used when the route is popped.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.f(composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }
}
