/*
 * Wraps SentryDebuggerViewModel.clearBreadcrumbs as a callable with arity 0. Its a() method calls
 * clearBreadcrumbs on the inherited b field, cast to the view model, and returns m0_2.a.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import dt.m0_2;

import st.a_2;

import tt.q_2;

final class ClearBreadcrumbsRef extends q_2 implements a_2 {
    ClearBreadcrumbsRef(Object receiver) {
        super(0, receiver, SentryDebuggerViewModel.class, "clearBreadcrumbs", "clearBreadcrumbs()V", 0);
    }

    public final void call() {
        ((SentryDebuggerViewModel) this.b).clearBreadcrumbs();
    }

    @Override
    public Object a() {
        call();
        return m0_2.a;
    }
}
