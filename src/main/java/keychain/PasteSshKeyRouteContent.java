/*
 * Renders the paste-key destination and turns the screen's outcomes into navigation results.
 * renderContent reads the key and fromPicker from the captured route and derives isInPanel from
 * the navigation suite type. It passes ComposeSshKeyPasteScreen two remembered callbacks. Cancel
 * stores a true flag under the cancel key, and a result stores the data under the result key, each
 * in the saved state of the entry returned by navController.B(). The screen then leaves through
 * navController.T() when B() returns an entry, or through dismissDetailPane when it does not.
 */
package keychain;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import t0.k_2;

/* compiled from: ComposeSshKeyPasteScreen.kt */
final class PasteSshKeyRouteContent implements Function3 {
    /**
     * All four fields are set at construction by registerPasteSshKeyRoute and read by
     * renderContent on every pass.
     */
    final Function0<Unit> dismissDetailPane;
    final String navigationSuiteType;
    final r1_2 navController;
    final KeychainNavGraphRoute.PasteSshKeyRoute route;

    PasteSshKeyRouteContent(KeychainNavGraphRoute.PasteSshKeyRoute pasteSshKeyRoute, String str, r1_2 navController, Function0<Unit> function0) {
        this.navigationSuiteType = str;
        this.navController = navController;
        this.dismissDetailPane = function0;
        this.route = pasteSshKeyRoute;
    }

    /**
     * Non-private bridge that the remembered result lambda uses to reach onPasteResult.
     */
    public static Unit callOnPasteResult(r1_2 navController, Function0 dismissDetailPane,
            SshPrivateKeyPasteScreen.PastePrivateKeyResultData data) {
        return onPasteResult(navController, dismissDetailPane, data);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The first argument is unwrapped through k_2.k() into a string, which renderContent only
        // null-checks; the screen's inputs come from the route fields.
        renderContent(((k_2) p1).k(), (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(String it, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (($changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1329419754, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshKeyRoute.<anonymous>.<anonymous> (ComposeSshKeyPasteScreen.kt:149)");
        }
        String privateKey = this.route.getPrivateKey();
        // isInPanel is the result of k_2.h applied to the suite type and k_2.b.c().
        boolean isInPanel = k_2.h(this.navigationSuiteType, k_2.b.c());
        boolean fromPicker = this.route.isFromPicker();
        Modifier modifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
        composer.startReplaceGroup(-1633490746);
        // Each callback is remembered on its own and rebuilt only when the navController instance
        // or dismissDetailPane changes, so ComposeSshKeyPasteScreen sees stable lambdas across
        // passes.
        boolean invalid = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        final r1_2 navController = this.navController;
        final Function0<Unit> function0 = this.dismissDetailPane;
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = (Function0) () -> onPasteCancelled(navController, function0);
            composer.updateRememberedValue(value);
        }
        Function0 onCancel = (Function0) value;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1633490746);
        boolean invalid2 = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        final r1_2 navController2 = this.navController;
        final Function0<Unit> function02 = this.dismissDetailPane;
        Object value2 = composer.rememberedValue();
        if (invalid2 || value2 == Composer.Companion.getEmpty()) {
            value2 = (Function1) result -> callOnPasteResult(navController2, function02,
                    (SshPrivateKeyPasteScreen.PastePrivateKeyResultData) result);
            composer.updateRememberedValue(value2);
        }
        Function1 onResult = (Function1) value2;
        composer.endReplaceGroup();
        // 3072 marks the modifier's slot as static, and default mask 64 sets only the view model
        // bit. ComposeSshKeyPasteScreen therefore obtains the view model from the current
        // ViewModelStoreOwner.
        ComposeSshKeyPasteScreenKt.ComposeSshKeyPasteScreen(privateKey, isInPanel, fromPicker, modifier, onCancel, onResult, null, composer, 3072, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    // Reports cancellation to the previous entry, then leaves the screen
    private static final Unit onPasteCancelled(r1_2 $navController, Function0 $dismissDetailPane) {
        // B() is called twice: first to find where to store the cancel flag, and again to choose
        // between T() and dismissDetailPane. With no entry, the flag is not stored and the pane is
        // dismissed instead.
        NavBackStackEntry previousEntry = $navController.B();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_CANCEL", Boolean.TRUE);
            }
        }
        if ($navController.B() != null) {
            $navController.T();
        } else {
            $dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    // Hands the pasted key to the previous entry, then leaves the screen
    private static final Unit onPasteResult(r1_2 $navController, Function0 $dismissDetailPane, SshPrivateKeyPasteScreen.PastePrivateKeyResultData result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Same exit path as cancellation, except that the stored value is the result data under
        // the result key, so each exit sets exactly one of the two keys.
        NavBackStackEntry previousEntry = $navController.B();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_KEY", result);
            }
        }
        if ($navController.B() != null) {
            $navController.T();
        } else {
            $dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }
}
