/*
 * Adapts SentryDebuggerViewModel.addBreadcrumb into a two-argument callable with arity 2. invoke
 * casts both arguments to String and passes them to call. call hands the strings to t_2.f and then
 * calls addBreadcrumb on the inherited b field, cast to the view model.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import dt.m0_2;

import st.p_2;

import tt.q_2;
import tt.t_2;

final class BreadcrumbRef extends q_2 implements p_2 {
    BreadcrumbRef(Object receiver) {
        super(2, receiver, SentryDebuggerViewModel.class, "addBreadcrumb", "addBreadcrumb(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    public final void call(String p0, String p1) {
        t_2.f(p0, "p0");
        t_2.f(p1, "p1");
        ((SentryDebuggerViewModel) this.b).addBreadcrumb(p0, p1);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        call((String) obj, (String) obj2);
        return m0_2.a;
    }
}
