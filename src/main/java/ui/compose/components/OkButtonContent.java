/*
 * Composes the dialog's confirm button label: the R.string.ok resource, resolved through l2.i_2.b,
 * is passed to f3_2.b with the theme's button typography. It receives a button scope of type i0_2,
 * and NotEnoughPermissionsSingletons exposes the single INSTANCE through getOkButtonText.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import o0.f3_2;

import kotlin.jvm.functions.Function3;

import app.theme.ExtendedThemeAccessor;

import tt.Intrinsics;

import x.i0_2;

final class OkButtonContent implements Function3<i0_2, Composer, Integer, Unit> {
    public static final OkButtonContent INSTANCE = new OkButtonContent();

    OkButtonContent() {
    }

    @Override
    public Unit invoke(i0_2 buttonScope, Composer composer, Integer changed) {
        // Unboxes changed and delegates, returning Unit as Function3 requires.
        invoke(buttonScope, composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(i0_2 buttonScope, Composer composer, int changed) {
        Intrinsics.f(buttonScope, "$this$AccentTermiusButton");
        // The scope slot is never filled in here, so the skip test looks only at bits 1 and 16.
        // With changed equal to 16 and h() returning true the body is skipped; with 17 it runs.
        if ((changed & 17) != 16 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-663414774, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NotEnoughPermissionsAlertDialogKt.lambda$-663414774.<anonymous> (NotEnoughPermissionsAlertDialog.kt:34)");
            }
            f3_2.b(l2.i_2.b(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButton(), composer, 0, 0, 65534);
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        composer.K();
    }
}
