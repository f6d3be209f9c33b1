/*
 * Composes NotEnoughPermissionsAlertDialog with a dismiss callback that has no effect.
 * NotEnoughPermissionsSingletons wraps the single INSTANCE under key 1105736683, the key this body
 * also passes to ComposerKt.R.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class EmptyActionContent implements Function2<Composer, Integer, Unit> {
    public static final EmptyActionContent INSTANCE = new EmptyActionContent();

    EmptyActionContent() {
    }

    /**
     * Body of the stored dismiss callback: it changes nothing and returns Unit.
     */
    private static final Unit doNothing() {
        return Unit.a;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // With no inputs of its own, only bits 1 and 2 of changed matter. The body runs unless
        // changed & 3 is exactly 2 and h() returns true.
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(1105736683, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NotEnoughPermissionsAlertDialogKt.lambda$1105736683.<anonymous> (NotEnoughPermissionsAlertDialog.kt:48)");
            }
            composer.U(1849434622);
            // Remember a no-op dismiss action across recompositions
            Object remembered = composer.C();
            if (remembered == Composer.a.a()) {
                // The lambda is created only when C() returns the Composer.a.a() marker. Otherwise
                // the object saved earlier by s() is reused, so the dialog receives the same
                // instance on each pass.
                remembered = (Function0) () -> doNothing();
                composer.s(remembered);
            }
            Function0 onDismiss = (Function0) remembered;
            composer.O();
            NotEnoughPermissionsAlertDialogKt.NotEnoughPermissionsAlertDialog(onDismiss, composer, 6);
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        composer.K();
    }
}
