/*
 * Shows the notifications content in a dialog while the visible flag is set, and lays that content
 * out through p2_2.a with a top bar holding the title and a close icon. NotificationsScreen reads
 * the navigation suite type on each run and lets the dialog body capture it, where it chooses
 * between two sizing modifiers. The dismiss callback flows from the dialog into
 * NotificationsScreenContent and on to NotificationsScreenContentLambda through remembered
 * wrappers. Both composables compute dirty bits, skip when nothing changed, and register a scope
 * that calls them again with the same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.window.DialogProperties;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import l2.e_2;

import o0.g3_2;
import o0.h3_2;
import o0.p2_2;

import x.t0_2;

public abstract class NotificationsScreenKt {
    public static final void NotificationsScreen(boolean visible, Function0 onDismissRequest, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.g(991374739);
        // Bits 1-3 of changed describe visible; when the caller gave no information, it is
        // compared now and recorded as 4 if changed or 2 if the same. Example: both parameters
        // unchanged give 2 | 16 = 18, which the 0x13 mask check below treats as skippable.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(visible) ? 4 : 2) | changed;
        }
        // Same check for onDismissRequest in bits 4-6, recording 32 or 16.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 32 : 16;
        }
        // Skip when no parameter changed and the composer allows skipping
        if ((dirty & 0x13) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(991374739, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.NotificationsScreen (NotificationsScreen.kt:43)");
            }
            // Resolved outside the visible check so the dialog body lambda can capture it.
            String navigationSuiteType = t0.g_2.a.a(p0.b_2.b(restartComposer, 0));
            if (visible) {
                // The dialog call gets onDismissRequest directly. dirty >> 3 & 0xe moves its bits
                // from slot 4-6 down to slot 1-3, so 32 becomes 4, and 0x1b0 marks the two other
                // arguments as static.
                androidx.compose.ui.window.b_2.a(onDismissRequest,
                        new DialogProperties(true, true, null, false, false, 4, null),
                        d1.d_2.d(1085063585, true, new Function2() {
                    private static final Unit invokeDismiss(Function0 dismiss) {
                        dismiss.invoke();
                        return Unit.INSTANCE;
                    }

                    // Dialog body: builds a modifier chain from elevation 8, a corner shape of
                    // radius 25, a width limit read from R.dimen.max_width_tablet_land_alt and the
                    // theme colour h(), then shows NotificationsScreenContent.
                    public final void content(Composer dialogComposer, int dialogChanged) {
                        if ((dialogChanged & 3) == 2 && dialogComposer.h()) {
                            dialogComposer.K();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1085063585, dialogChanged, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.NotificationsScreen.<anonymous> (NotificationsScreen.kt:58)");
                        }
                        i1.l_2.a_2 companion = i1.l_2.a_5;
                        float elevation = c3.h_2.k(8);
                        // The same radius feeds both the elevation step and the final colour step,
                        // so their two shapes match.
                        float cornerRadius = 25;
                        // When the suite type matches t0.k_2.b.c(), the chain adds p_2.c with a
                        // 0.8 fraction; otherwise it adds p_2.f with its default arguments.
                        i1.l_2 dialogModifier = t0_2.a(androidx.compose.foundation.b_2.c(androidx.compose.foundation.layout.p_2.v(m1.n_2.b(companion,
                                elevation, d0.g_2.c(c3.h_2.k(cornerRadius)), false, 0L, 0L, 28, null), 0.0F,
                                e_2.b(R.dimen.max_width_tablet_land_alt, dialogComposer, 6), 1, null)
                                .f(t0.k_2.h(navigationSuiteType, t0.k_2.b.c()) ? androidx.compose.foundation.layout.p_2.c(companion, 0.8F)
                                : androidx.compose.foundation.layout.p_2.f(companion, 0.0F, 1, null)), bl.a_2.a.a(dialogComposer, 6).h(),
                                d0.g_2.c(c3.h_2.k(cornerRadius))));
                        // Remembered per onDismissRequest, so the wrapper passed below stays the
                        // same instance across recompositions until the callback changes.
                        dialogComposer.U(5004770);
                        boolean dismissChanged = dialogComposer.T(onDismissRequest);
                        Function0 dismiss = onDismissRequest;
                        Object remembered = dialogComposer.C();
                        if (dismissChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = (Function0) () -> invokeDismiss(dismiss);
                            dialogComposer.s(remembered);
                        }
                        Function0 onDismiss = (Function0) remembered;
                        dialogComposer.O();
                        // Passing 0 for both changed and defaults makes the content compare its
                        // own arguments and use the given modifier.
                        NotificationsScreenKt.NotificationsScreenContent(dialogModifier, onDismiss, dialogComposer, 0, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        content((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }, restartComposer, 54), restartComposer, dirty >> 3 & 0xe | 0x1b0, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda is registered only when the composer returns a scope.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> restartNotificationsScreen(visible, onDismissRequest, changed,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit restartNotificationsScreen(boolean visible, Function0 onDismissRequest, int changed,
            Composer composer, int force) {
        // Reuses the original flags, not the dirty ones, with bit 0 set, so the restarted call
        // evaluates each argument the same way the first call did.
        NotificationsScreen(visible, onDismissRequest, composer, androidx.compose.runtime.j2_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void NotificationsScreenContent(i1.l_2 modifier, Function0 onDismissRequest, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.g(-374336051);
        // Bit 1 of defaults means the modifier was omitted; its dirty slot is then filled with 6,
        // and the real default is applied only when the body is not skipped.
        int modifierDefault = defaults & 1;
        i1.l_2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // Bit 2 of defaults marks onDismissRequest as omitted and fills its slot with 0x30.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 32 : 16;
        }
        // Example: modifier and callback both unchanged give 2 | 16 = 18, so the body is skipped
        // when the composer permits it.
        if ((dirty & 0x13) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            // An omitted modifier becomes the i1.l_2.a_5 companion here, after the skip check.
            currentModifier = modifierDefault != 0 ? i1.l_2.a_5 : currentModifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-374336051, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.NotificationsScreenContent (NotificationsScreen.kt:92)");
            }
            // dirty & 0xe forwards only the modifier bits, the 508 mask defaults the parameters
            // between the top bar and the body, and 0x30000030 marks the top bar and body lambdas
            // as static.
            p2_2.a(currentModifier, d1.d_2.d(2065620361, true, new Function2() {
                public final void content(Composer topBarComposer, int topBarChanged) {
                    if ((topBarChanged & 3) == 2 && topBarComposer.h()) {
                        topBarComposer.K();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2065620361, topBarChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.NotificationsScreenContent.<anonymous> (NotificationsScreen.kt:96)");
                    }
                    // Top bar colours come from h3_2.a_5.j with the theme's h() colour as the
                    // first argument; the mask 30 leaves the other four colours at their defaults.
                    g3_2 colors = h3_2.a_5.j(bl.a_2.a.a(topBarComposer, 6).h(), 0L, 0L, 0L, 0L, topBarComposer, h3_2.g << 15, 30);
                    // The navigation icon slot uses NotificationsScreenContentLambda, whose trace
                    // key -473470974 matches the group key given here.
                    o0.e_2.a(NotificationsScreenComposables.INSTANCE.title(), null,
                            d1.d_2.d(-473470974, true, new NotificationsScreenContentLambda(onDismissRequest), topBarComposer, 54),
                            null, 0.0F, null, colors, null, topBarComposer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, null, null, 0, 0L, 0L, null, NotificationsScreenComposables.INSTANCE.content(),
                    restartComposer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            // Captures the resolved modifier so the restart lambda reuses the value that was
            // actually composed; defaults is passed along as well.
            i1.l_2 finalModifier = currentModifier;
            scope.updateScope((nextComposer, force) -> restartNotificationsScreenContent(finalModifier, onDismissRequest,
                    changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit restartNotificationsScreenContent(i1.l_2 modifier, Function0 onDismissRequest, int changed,
            int defaults, Composer composer, int force) {
        NotificationsScreenContent(modifier, onDismissRequest, composer, androidx.compose.runtime.j2_2.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }
}
