/*
 * Compose helpers that act on the Activity behind a Context. LockScreenOrientation reuses a lambda
 * held by the composer and rebuilds it when the context or the orientation changes. The lambda
 * applies the orientation through getActivity and returns an OrientationLock, whose dispose resets
 * it. The composable then registers restartLockScreenOrientation so that a rerun gets the same
 * arguments. getActivity unwraps ContextWrapper layers and throws when no Activity is found.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import l2.e_2;

import kotlin.jvm.functions.Function1;

import tt.Intrinsics;

public abstract class ScreenUtilKt {
    public static final void LockScreenOrientation(final Context context, int requestedOrientation, Composer composer, final int changed, final int defaults) {
        int dirty;
        Intrinsics.f(context, "<this>");
        Composer restartComposer = composer.g(1685314748);
        // Context's bits sit under mask 6. The sign bit of defaults sets them to 6 outright;
        // otherwise restartComposer.E is asked only when the caller left them empty, giving 4 or
        // 2.
        if ((defaults & Integer.MIN_VALUE) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            int contextChanged = restartComposer.E(context) ? 4 : 2;
            dirty = changed | contextChanged;
        } else {
            dirty = changed;
        }
        // Bit 0 of defaults marks requestedOrientation as omitted. Its bits under 0x30 follow the
        // same scheme: 0x30 when omitted, otherwise 32 or 16 from restartComposer.c when the
        // caller gave none.
        int orientationDefault = defaults & 1;
        if (orientationDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.c(requestedOrientation) ? 32 : 16;
        }
        // 0x13 keeps bits 0, 1 and 4, so the result is 18 only when bit 0 is clear and the two
        // parameters are marked 2 and 16. For example, changed 0 with E and c both false gives
        // dirty 18, and the body is then skipped if restartComposer.h() is true.
        if ((dirty & 0x13) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            // defaults to portrait
            if (orientationDefault != 0) {
                requestedOrientation = 1;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(1685314748, dirty, -1, "com.server.auditor.ssh.client.ui.components.LockScreenOrientation (ScreenUtil.kt:26)");
            }
            restartComposer.U(-1633490746);
            boolean invalid = restartComposer.E(context) | ((dirty & 0x70) == 32);
            Object effect = restartComposer.C();
            if (invalid || effect == Composer.a.a()) {
                // Copied into a local because the lambda needs an effectively final value and
                // requestedOrientation is reassigned above.
                int orientation = requestedOrientation;
                effect = (Function1) scope -> lockOrientation(context, orientation, (DisposableEffectScope) scope);
                restartComposer.s(effect);
            }
            Function1 effectFunction = (Function1) effect;
            restartComposer.O();
            EffectsKt.c(context, effectFunction, restartComposer, dirty & 0xE);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.j();
        if (scopeUpdateScope != null) {
            // Captures the orientation after the default was applied, and passes the original
            // changed and defaults back in.
            int orientation = requestedOrientation;
            scopeUpdateScope.a((nextComposer, force) -> restartLockScreenOrientation(context, orientation, changed, defaults,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    private static final DisposableEffectResult lockOrientation(Context context, int requestedOrientation, DisposableEffectScope scope) {
        Intrinsics.f(scope, "$this$DisposableEffect");
        getActivity(context).setRequestedOrientation(requestedOrientation);
        return new OrientationLock(context);
    }

    private static final Unit restartLockScreenOrientation(Context context, int requestedOrientation, int changed, int defaults, Composer composer, int force) {
        LockScreenOrientation(context, requestedOrientation, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.a;
    }

    public static final boolean isTablet(Composer composer, int changed) {
        composer.U(-1463524051);
        if (ComposerKt.J()) {
            ComposerKt.R(-1463524051, changed, -1, "com.server.auditor.ssh.client.ui.components.isTablet (ScreenUtil.kt:16)");
        }
        boolean tablet = e_2.a(R.bool.isTablet, composer, 6);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
        composer.O();
        return tablet;
    }

    /**
     * Each ContextWrapper that is not an Activity is replaced by its base context. An Activity is
     * itself a ContextWrapper, so it is caught inside the loop. A chain that ends in a plain
     * Context falls out of the loop and throws.
     */
    public static final Activity getActivity(Context context) {
        Intrinsics.f(context, "<this>");
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            Context baseContext = ((ContextWrapper)context).getBaseContext();
            Intrinsics.e(baseContext, "getBaseContext(...)");
            context = baseContext;
        }
        throw new IllegalStateException("No activity was present but it is required.");
    }
}
