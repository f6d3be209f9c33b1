/*
 * Adapts SentryDebuggerViewModel.removeTag into a one-argument callable with arity 1. invoke casts
 * its argument to String. call passes the string to t_2.f and then calls removeTag on the
 * inherited b field, cast to the view model.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import dt.m0_2;

import st.l_2;

import tt.q_2;
import tt.t_2;

final class RemoveTagRef extends q_2 implements l_2 {
    RemoveTagRef(Object receiver) {
        super(1, receiver, SentryDebuggerViewModel.class, "removeTag", "removeTag(Ljava/lang/String;)V", 0);
    }

    public final void call(String p0) {
        t_2.f(p0, "p0");
        ((SentryDebuggerViewModel) this.b).removeTag(p0);
    }

    @Override
    public Object invoke(Object obj) {
        call((String) obj);
        return m0_2.a;
    }
}
