/*
 * Composable content that BaseModeTopAppBarComposables wraps under key 1256772471 and hands out
 * through getSearchIconLambda; invoke casts its two arguments and delegates to content.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.server.auditor.ssh.client.R;
import kotlin.Unit;
import k0.Icons;
import o0.y0_2;
import kotlin.jvm.functions.Function2;

final class BaseModeSearchIcon implements Function2 {
    public static final BaseModeSearchIcon INSTANCE = new BaseModeSearchIcon();

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // The low two bits must equal 2 (changed = 2 or 6, for example) and composer.h() must
        // return true before composer.K() replaces the body.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1256772471, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$1256772471.<anonymous> (HostsScreenBaseModeTopAppBar.kt:269)");
        }
        // Unlike BackIconLambda, the second argument is not a literal: R.string.search and the
        // composer go to l2.i_2.b on each run that is not skipped, and the Icons value passes
        // through m0.i_2.a.
        y0_2.b(m0.i_2.a(Icons.a.a()), l2.i_2.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
