/*
 * Composes the navigation button in the top bar of the quick connect content.
 * QuickConnectScreenContent creates one with its keyboard controller and its onDismissRequest. A
 * click first calls a() on the keyboard controller, when there is one, and then calls
 * onDismissRequest. This button therefore dismisses without going through onBack.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.ui.platform.y3_2;

import dt.m0_2;

import st.p_2;

final class QuickConnectCloseButton implements p_2 {
    final y3_2 keyboardController;
    final st.a_2 onDismissRequest;

    QuickConnectCloseButton(y3_2 keyboardController, st.a_2 onDismissRequest) {
        this.keyboardController = keyboardController;
        this.onDismissRequest = onDismissRequest;
    }

    /**
     * keyboardController may be null, and then only that step is skipped; onDismissRequest always
     * runs afterwards and must be non-null.
     */
    private static final m0_2 hideKeyboardAndDismiss(y3_2 keyboardController, st.a_2 onDismissRequest) {
        if (keyboardController != null) {
            keyboardController.a();
        }
        onDismissRequest.a();
        return m0_2.a;
    }

    public final void content(androidx.compose.runtime.l_2 composer, int changed) {
        // When (changed & 3) == 2 and composer.h() is true, content calls composer.K() and returns
        // without building anything.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.R(1884393974, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectScreenContent.<anonymous>.<anonymous> (QuickConnectScreen.kt:150)");
        }
        composer.U(-1633490746);
        // The click lambda is rebuilt and stored through composer.s only when either T check is
        // true or composer.C() returns the l_2.a.a() sentinel; otherwise the cached lambda is
        // reused.
        boolean invalid = composer.T(keyboardController) | composer.T(onDismissRequest);
        y3_2 keyboard = keyboardController;
        st.a_2 dismiss = onDismissRequest;
        Object remembered = composer.C();
        if (invalid || remembered == androidx.compose.runtime.l_2.a.a()) {
            remembered = (st.a_2) () -> hideKeyboardAndDismiss(keyboard, dismiss);
            composer.s(remembered);
        }
        st.a_2 onClick = (st.a_2) remembered;
        composer.O();
        o0.x0_2.a(onClick, null, false, null, null,
                ComposableSingletons$QuickConnectScreenKt.INSTANCE.getNavigationIconContent(), composer, 196608, 30);
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.Q();
        }
    }

    /**
     * Two-argument entry point that casts the composer, unboxes the integer and delegates to
     * content.
     */
    @Override
    public Object invoke(Object o1, Object o2) {
        content((androidx.compose.runtime.l_2) o1, ((Number) o2).intValue());
        return m0_2.a;
    }
}
