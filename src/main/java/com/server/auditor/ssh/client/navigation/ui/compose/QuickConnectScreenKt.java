/*
 * Shows the quick connect dialog and lays out its content. When visible is false,
 * QuickConnectScreen composes only its restart registration. When visible is true, it opens a
 * dialog that hosts a navigation graph starting at QuickConnect, with a second
 * SerialConnectParameters destination; both get a query read once per composition.
 * QuickConnectScreenContent builds a top bar holding QuickConnectCloseButton and a body hosting
 * QuickConnectFragment. The fragment's connection listener is wired to onDismissRequest and its
 * dismiss listener to onBack. Each composable registers a restart lambda that re-enters it through
 * a public restart method and a private recompose method.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.v2_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.platform.q1_2;
import androidx.compose.ui.platform.y3_2;
import androidx.navigation.o1_2;
import androidx.navigation.r1_2;

import dt.m0_2;

import e2.l0_2;

import et.s0_2;
import et.v_2;

import java.util.List;
import java.util.Map;

import o0.e_2;
import o0.g3_2;
import o0.h3_2;
import o0.p2_2;

import quickconnect.QuickConnectFragment;

import st.p_2;
import st.q_2;

import app.theme.ExtendedThemeAccessor;

import tt.n0_2;
import tt.t_2;

import x.a0_2;

public abstract class QuickConnectScreenKt {
    /**
     * Public target of the restart lambda registered in QuickConnectScreen; it only forwards to
     * recomposeQuickConnectScreen.
     */
    public static m0_2 restartQuickConnectScreen(boolean visible, st.a_2 onDismissRequest, int changed,
            androidx.compose.runtime.l_2 composer, int ignored) {
        return recomposeQuickConnectScreen(visible, onDismissRequest, changed, composer, ignored);
    }

    /**
     * Same forwarding role for QuickConnectScreenContent; the original changed and defaults travel
     * with it, so default resolution repeats on every restart.
     */
    public static m0_2 restartQuickConnectScreenContent(i1.l_2 modifier, st.a_2 onDismissRequest, st.a_2 onBack,
            int changed, int defaults, androidx.compose.runtime.l_2 composer, int ignored) {
        return recomposeQuickConnectScreenContent(modifier, onDismissRequest, onBack, changed, defaults, composer,
                ignored);
    }

    public static final void QuickConnectScreen(boolean visible, st.a_2 onDismissRequest,
            androidx.compose.runtime.l_2 composer, int changed) {
        // dirty starts from changed; bits 2/4 come from a(visible) and bits 16/32 from
        // E(onDismissRequest), and each pair is filled in only when the caller left that slot at
        // 0.
        int dirty = changed;
        t_2.f(onDismissRequest, "onDismissRequest");
        androidx.compose.runtime.l_2 restartComposer = composer.g(1997961199);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 32 : 16;
        }
        // 0x13 keeps bits 1, 2 and 16, and the skip needs exactly 18 plus h(). Example: changed 0
        // with both checks false gives 2|16 = 18, which may skip; a(visible) true gives 4|16 = 20
        // and 20 & 0x13 = 16, so the body runs.
        if ((dirty & 0x13) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (androidx.compose.runtime.o_2.J()) {
                androidx.compose.runtime.o_2.R(1997961199, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectScreen (QuickConnectScreen.kt:50)");
            }
            // query is recomputed on every composition of this function and captured by the dialog
            // content, its cached graph builder and both destinations.
            String query = t0.g_2.a.a(p0.b_2.b(restartComposer, 0));
            if (visible) {
                // Composed only while visible is true. Its mask is dirty >> 3 & 0xe | 0x1b0, which
                // moves the onDismissRequest bits into the first slot; for example, dirty 36
                // (4|32) becomes 4 and then 0x1b4.
                androidx.compose.ui.window.b_2.a(onDismissRequest,
                        new androidx.compose.ui.window.j_2(true, true, null, false, false, 4, null),
                        d1.d_2.d(2038282109, true, new p_2() {
                    // Static target of the cached graph lambda, which carries no logic of its own;
                    // it forwards to addDestinations with the captured query and onDismissRequest.
                    public static m0_2 buildNavGraph(String query, st.a_2 onDismissRequest, o1_2 navGraphBuilder,
                            r1_2 navController) {
                        return addDestinations(query, onDismissRequest, navGraphBuilder, navController);
                    }

                    // Registers the quick connect and serial connect parameters destinations.
                    private static final m0_2 addDestinations(String query, st.a_2 onDismissRequest,
                            o1_2 $this$TerminalDynamicStartDestinationNavHost, r1_2 navController) {
                        t_2.f($this$TerminalDynamicStartDestinationNavHost,
                                "$this$TerminalDynamicStartDestinationNavHost");
                        t_2.f(navController, "navController");
                        // Each destination gets its own content object holding query,
                        // onDismissRequest and navController; the two constructors take these in
                        // different orders.
                        d1.b_2 quickConnectContent = d1.d_2.b(1131983261, true,
                                new QuickConnectDestinationContent(query, onDismissRequest, navController));
                        Map typeMap = s0_2.h();
                        List deepLinks = v_2.l();
                        // Registered under the QuickConnect class, the same type that content
                        // passes as startDestination.
                        androidx.navigation.compose.r_2.a($this$TerminalDynamicStartDestinationNavHost,
                                n0_2.b(QuickConnectNavGraph.QuickConnect.class), typeMap, deepLinks, null, null, null,
                                null, null, quickConnectContent);
                        d1.b_2 serialConnectContent = d1.d_2.b(-1597987116, true,
                                new SerialConnectDestinationContent(query, navController, onDismissRequest));
                        Map serialTypeMap = s0_2.h();
                        List serialDeepLinks = v_2.l();
                        // Registered under SerialConnectParameters, the type
                        // QuickConnectDestinationContent navigates to through its INSTANCE.
                        androidx.navigation.compose.r_2.a($this$TerminalDynamicStartDestinationNavHost,
                                n0_2.b(QuickConnectNavGraph.SerialConnectParameters.class), serialTypeMap,
                                serialDeepLinks, null, null, null, null, null, serialConnectContent);
                        return m0_2.a;
                    }

                    public final void content(androidx.compose.runtime.l_2 dialogComposer, int dialogChanged) {
                        // Same skip rule as the close button: (dialogChanged & 3) == 2 together
                        // with dialogComposer.h().
                        if ((dialogChanged & 3) == 2 && dialogComposer.h()) {
                            dialogComposer.K();
                            return;
                        }
                        if (androidx.compose.runtime.o_2.J()) {
                            androidx.compose.runtime.o_2.R(2038282109, dialogChanged, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectScreen.<anonymous> (QuickConnectScreen.kt:64)");
                        }
                        QuickConnectNavGraph.QuickConnect startDestination = QuickConnectNavGraph.QuickConnect.INSTANCE;
                        dialogComposer.U(-1633490746);
                        // The builder is rebuilt only when query or onDismissRequest fail the T
                        // check, or when nothing is stored yet; navController is not captured here
                        // but is supplied to the builder on each call.
                        boolean invalid = dialogComposer.T(query) | dialogComposer.T(onDismissRequest);
                        String capturedQuery = query;
                        st.a_2 capturedDismiss = onDismissRequest;
                        Object remembered = dialogComposer.C();
                        if (invalid || remembered == androidx.compose.runtime.l_2.a.a()) {
                            remembered = (p_2) (builder, controller) -> buildNavGraph(capturedQuery, capturedDismiss,
                                    (o1_2) builder, (r1_2) controller);
                            dialogComposer.s(remembered);
                        }
                        p_2 navGraph = (p_2) remembered;
                        dialogComposer.O();
                        ComposeTerminalSnippetsDialogKt.TerminalDynamicStartDestinationNavHost(startDestination, navGraph,
                                dialogComposer, 0);
                        if (androidx.compose.runtime.o_2.J()) {
                            androidx.compose.runtime.o_2.Q();
                        }
                    }

                    @Override
                    public Object invoke(Object o1, Object o2) {
                        content((androidx.compose.runtime.l_2) o1, ((Number) o2).intValue());
                        return m0_2.a;
                    }
                }, restartComposer, 54), restartComposer, dirty >> 3 & 0xe | 0x1b0, 0);
            }
            if (androidx.compose.runtime.o_2.J()) {
                androidx.compose.runtime.o_2.Q();
            }
        }
        // restartComposer.j() may return null, and then nothing is registered; otherwise the
        // lambda re-runs this function with the original changed, not dirty.
        v2_2 scope = restartComposer.j();
        if (scope != null) {
            scope.a((composerArg, changedArg) -> restartQuickConnectScreen(visible, onDismissRequest, changed,
                    (androidx.compose.runtime.l_2) composerArg, (Integer) changedArg));
        }
    }

    /**
     * Re-enters QuickConnectScreen with the captured visible and onDismissRequest, passing changed
     * | 1 through j2_2.a.
     */
    private static final m0_2 recomposeQuickConnectScreen(boolean visible, st.a_2 onDismissRequest, int changed,
            androidx.compose.runtime.l_2 composer, int ignored) {
        QuickConnectScreen(visible, onDismissRequest, composer, androidx.compose.runtime.j2_2.a(changed | 1));
        return m0_2.a;
    }

    public static final void QuickConnectScreenContent(i1.l_2 modifier, st.a_2 onDismissRequest, st.a_2 onBack,
            androidx.compose.runtime.l_2 composer, int changed, int defaults) {
        // Three slots: modifier uses bits 2/4, onDismissRequest 16/32 and onBack 128/256; defaults
        // bits 1, 2 and 4 mark the slot that takes its default.
        int dirty = changed;
        t_2.f(onDismissRequest, "onDismissRequest");
        androidx.compose.runtime.l_2 restartComposer = composer.g(-545176383);
        int modifierDefault = defaults & 1;
        i1.l_2 currentModifier;
        // With defaults bit 1, the modifier slot is marked 6, and the actual swap to i1.l_2.a_5
        // waits for the non-skipping branch below.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // Defaults bit 2 only marks the slot 0x30; onDismissRequest keeps the value passed in,
        // which t_2.f was already run on.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 32 : 16;
        }
        int onBackDefault = defaults & 4;
        st.a_2 resolvedOnBack;
        if (onBackDefault != 0) {
            dirty |= 0x180;
            resolvedOnBack = onBack;
        } else if ((changed & 0x180) == 0) {
            resolvedOnBack = onBack;
            dirty |= restartComposer.E(onBack) ? 256 : 128;
        } else {
            resolvedOnBack = onBack;
        }
        // 0x93 keeps bits 1, 2, 16 and 128, and a skip needs 146 plus h(). Example: with all three
        // defaults, dirty is 6|0x30|0x180 = 438 and 438 & 0x93 = 146, so an all-defaults call can
        // skip.
        if ((dirty & 0x93) == 146 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (modifierDefault != 0) {
                currentModifier = i1.l_2.a_5;
            }
            // The default onBack is cached without keys and is rebuilt only when the sentinel
            // comes back, so each call site reuses one emptyOnBack lambda.
            if (onBackDefault != 0) {
                restartComposer.U(1849434622);
                Object remembered = restartComposer.C();
                if (remembered == androidx.compose.runtime.l_2.a.a()) {
                    remembered = (st.a_2) () -> emptyOnBack();
                    restartComposer.s(remembered);
                }
                resolvedOnBack = (st.a_2) remembered;
                restartComposer.O();
            }
            if (androidx.compose.runtime.o_2.J()) {
                androidx.compose.runtime.o_2.R(-545176383, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectScreenContent (QuickConnectScreen.kt:133)");
            }
            // The controller read through restartComposer.n may be null; both hide-and-dismiss
            // helpers check for null before calling a() on it.
            y3_2 keyboardController = (y3_2) restartComposer.n(q1_2.p());
            // The top bar captures keyboardController and onDismissRequest; its close button
            // dismisses through onDismissRequest, never through onBack.
            d1.b_2 topBar = d1.d_2.d(930779261, true, new p_2() {
                public final void content(androidx.compose.runtime.l_2 appBarComposer, int appBarChanged) {
                    if ((appBarChanged & 3) == 2 && appBarComposer.h()) {
                        appBarComposer.K();
                        return;
                    }
                    if (androidx.compose.runtime.o_2.J()) {
                        androidx.compose.runtime.o_2.R(930779261, appBarChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectScreenContent.<anonymous> (QuickConnectScreen.kt:139)");
                    }
                    // Bar colours use the extended theme's background, the same getBackground
                    // source used by both destination modifiers.
                    g3_2 colors = h3_2.a_5.j(ExtendedThemeAccessor.INSTANCE.getExtendedColors(appBarComposer, 6)
                            .getBackground(), 0L, 0L, 0L, 0L, appBarComposer, h3_2.g << 15, 30);
                    e_2.a(ComposableSingletons$QuickConnectScreenKt.INSTANCE.getTitleContent(), null,
                            d1.d_2.d(1884393974, true,
                                    new QuickConnectCloseButton(keyboardController, onDismissRequest),
                                    appBarComposer, 54),
                            null, 0.0F, null, colors, null, appBarComposer, 390, 186);
                    if (androidx.compose.runtime.o_2.J()) {
                        androidx.compose.runtime.o_2.Q();
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    content((androidx.compose.runtime.l_2) o1, ((Number) o2).intValue());
                    return m0_2.a;
                }
            }, restartComposer, 54);
            // Pins resolvedOnBack after default resolution, so the body lambda sees emptyOnBack
            // when the caller gave no onBack.
            st.a_2 onBackAction = resolvedOnBack;
            // Only the modifier bits of dirty (dirty & 0xe) are forwarded to p2_2.a, combined with
            // 0x30000030.
            p2_2.a(currentModifier, topBar, null, null, null, 0, 0L, 0L, null, d1.d_2.d(-101334766, true, new q_2() {
                // Static target of the cached update lambda; it forwards to
                // attachFragmentListeners with the captured callbacks.
                public static m0_2 configureFragment(st.a_2 onDismissRequest, y3_2 keyboardController,
                        st.a_2 onBack, QuickConnectFragment fragment) {
                    return attachFragmentListeners(onDismissRequest, keyboardController, onBack, fragment);
                }

                private static final m0_2 attachFragmentListeners(st.a_2 onDismissRequest,
                        y3_2 keyboardController, st.a_2 onBack, QuickConnectFragment it) {
                    t_2.f(it, "it");
                    // Both listeners are set each time the update lambda runs; selecting a
                    // connection ends the dialog through onDismissRequest.
                    it.setConnectionListener(new QuickConnectDismissListener(onDismissRequest));
                    // The dismiss listener ends in onBack: QuickConnectDestinationContent passes
                    // navigation to SerialConnectParameters here, and emptyOnBack is used when no
                    // onBack is given.
                    it.setDismissListener(() -> {
                        hideKeyboardAndDismiss(keyboardController, onBack);
                    });
                    return m0_2.a;
                }

                // The keyboard step comes first and is skipped on null; onBack always runs
                // afterwards.
                private static final void hideKeyboardAndDismiss(y3_2 keyboardController, st.a_2 onBack) {
                    if (keyboardController != null) {
                        keyboardController.a();
                    }
                    onBack.a();
                }

                public final void content(a0_2 innerPaddings, androidx.compose.runtime.l_2 innerComposer,
                        int innerChanged) {
                    t_2.f(innerPaddings, "innerPaddings");
                    // Bits 2/4 come from T(innerPaddings) unless the caller already set that slot;
                    // (innerChanged & 0x13) == 18 together with h() then allows an early return.
                    if ((innerChanged & 6) == 0) {
                        innerChanged |= innerComposer.T(innerPaddings) ? 4 : 2;
                    }
                    if ((innerChanged & 0x13) == 18 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (androidx.compose.runtime.o_2.J()) {
                        androidx.compose.runtime.o_2.R(-101334766, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectScreenContent.<anonymous> (QuickConnectScreen.kt:163)");
                    }
                    i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
                    // The paddings handed to this body by p2_2.a are applied to the box, so the
                    // fragment sits inside them.
                    i1.l_2 paddedModifier = androidx.compose.foundation.layout.m_2.h(modifierCompanion,
                            innerPaddings);
                    st.a_2 dismiss = onDismissRequest;
                    y3_2 keyboard = keyboardController;
                    st.a_2 back = onBackAction;
                    // Box layout node holding the fragment container
                    l0_2 measurePolicy = androidx.compose.foundation.layout.d_2.g(i1.e_2.a.o(), false);
                    int compositeKeyHash = androidx.compose.runtime.h_2.a(innerComposer, 0);
                    y_2 localMap = innerComposer.q();
                    i1.l_2 materialized = i1.k_2.e(innerComposer, paddedModifier);
                    androidx.compose.ui.node.c_2.a_2 nodeConstructor = androidx.compose.ui.node.c_2.i;
                    st.a_2 factory = nodeConstructor.a();
                    // h_2.c() is called when innerComposer.i() returns null, before any node work
                    // starts.
                    if (innerComposer.i() == null) {
                        androidx.compose.runtime.h_2.c();
                    }
                    innerComposer.H();
                    // When e() is true, a node is made from factory through w; otherwise r() is
                    // called instead.
                    if (innerComposer.e()) {
                        innerComposer.w(factory);
                    } else {
                        innerComposer.r();
                    }
                    androidx.compose.runtime.l_2 updater = e4_2.a(innerComposer);
                    e4_2.c(updater, measurePolicy, nodeConstructor.c());
                    e4_2.c(updater, localMap, nodeConstructor.e());
                    p_2 setKeyHash = nodeConstructor.b();
                    // The key hash is written only when updater.e() is true or the stored value
                    // differs from compositeKeyHash.
                    if (updater.e() || !t_2.b(updater.C(), compositeKeyHash)) {
                        updater.s(compositeKeyHash);
                        updater.x(compositeKeyHash, setKeyHash);
                    }
                    e4_2.c(updater, materialized, nodeConstructor.d());
                    androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                    i1.l_2 fillWidth = androidx.compose.foundation.layout.p_2.f(modifierCompanion, 0.0F, 1, null);
                    // 15 goes to the first, third and fourth padding positions; the second
                    // position gets 0.0F.
                    float padding = 15;
                    i1.l_2 fragmentModifier = androidx.compose.foundation.layout.m_2.m(fillWidth,
                            c3.h_2.k(padding), 0.0F, c3.h_2.k(padding), c3.h_2.k(padding), 2, null);
                    innerComposer.U(-1746271574);
                    // The update lambda is rebuilt when any of dismiss, keyboard or back fails the
                    // T check, so the fragment gets fresh callbacks on its next update.
                    boolean invalid = innerComposer.T(dismiss) | innerComposer.T(keyboard) | innerComposer.T(back);
                    Object remembered = innerComposer.C();
                    if (invalid || remembered == androidx.compose.runtime.l_2.a.a()) {
                        remembered = (st.l_2) fragment -> configureFragment(dismiss, keyboard, back,
                                (QuickConnectFragment) fragment);
                        innerComposer.s(remembered);
                    }
                    st.l_2 onUpdate = (st.l_2) remembered;
                    innerComposer.O();
                    innerComposer.B(1765406104);
                    // QuickConnectFragment.class, Bundle.EMPTY and onUpdate are handed to
                    // i4.a_2.a; onUpdate receives the fragment and installs both listeners on it.
                    i4.a_2.a(QuickConnectFragment.class, fragmentModifier, i4.d_2.b(innerComposer, 0), Bundle.EMPTY,
                            onUpdate, innerComposer, 48, 0);
                    innerComposer.S();
                    innerComposer.u();
                    if (androidx.compose.runtime.o_2.J()) {
                        androidx.compose.runtime.o_2.Q();
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2, Object o3) {
                    content((a0_2) o1, (androidx.compose.runtime.l_2) o2, ((Number) o3).intValue());
                    return m0_2.a;
                }
            }, restartComposer, 54), restartComposer, dirty & 0xe | 0x30000030, 508);
            if (androidx.compose.runtime.o_2.J()) {
                androidx.compose.runtime.o_2.Q();
            }
        }
        // finalModifier holds currentModifier after default substitution, and defaults is passed
        // again, so a restart resolves defaults the same way.
        i1.l_2 finalModifier = currentModifier;
        v2_2 scope = restartComposer.j();
        if (scope != null) {
            st.a_2 finalOnBack = resolvedOnBack;
            scope.a((composerArg, changedArg) -> restartQuickConnectScreenContent(finalModifier, onDismissRequest,
                    finalOnBack, changed, defaults, (androidx.compose.runtime.l_2) composerArg,
                    (Integer) changedArg));
        }
    }

    /**
     * Default onBack used when defaults bit 4 is set; it only returns m0_2.a.
     */
    private static final m0_2 emptyOnBack() {
        return m0_2.a;
    }

    /**
     * Re-enters QuickConnectScreenContent with the captured arguments, changed | 1 through j2_2.a,
     * and the original defaults.
     */
    private static final m0_2 recomposeQuickConnectScreenContent(i1.l_2 modifier, st.a_2 onDismissRequest,
            st.a_2 onBack, int changed, int defaults, androidx.compose.runtime.l_2 composer, int ignored) {
        QuickConnectScreenContent(modifier, onDismissRequest, onBack, composer,
                androidx.compose.runtime.j2_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
