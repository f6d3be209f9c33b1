/*
 * Composes the message of the not-enough-permissions dialog: the R.string.alert_edit_only_owner
 * resource, resolved through l2.i_2.b, goes to f3_2.b with the theme's body typography.
 * NotEnoughPermissionsSingletons exposes the single INSTANCE through getMessageText under key
 * 1454997586.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import o0.f3_2;

import kotlin.jvm.functions.Function2;

import app.theme.ExtendedThemeAccessor;

final class OwnerOnlyContent implements Function2<Composer, Integer, Unit> {
    public static final OwnerOnlyContent INSTANCE = new OwnerOnlyContent();

    OwnerOnlyContent() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // Having no inputs, the body is skipped only when changed & 3 equals 2 and h() returns
        // true. A changed of 3, with bit 1 set, always runs it.
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(1454997586, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NotEnoughPermissionsAlertDialogKt.lambda$1454997586.<anonymous> (NotEnoughPermissionsAlertDialog.kt:23)");
            }
            f3_2.b(l2.i_2.b(R.string.alert_edit_only_owner, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getBody(), composer, 0, 0, 65534);
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        composer.K();
    }
}
