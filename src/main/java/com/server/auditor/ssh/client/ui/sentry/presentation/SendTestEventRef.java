/*
 * Adapts SentryDebuggerViewModel.sendTestEvent into a one-argument callable with arity 1. invoke
 * casts its argument to SentryTestEvent. call passes it to t_2.f and then calls sendTestEvent on
 * the inherited b field, cast to the view model.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import dt.m0_2;

import st.l_2;

import tt.q_2;
import tt.t_2;

import sentrydata.SentryTestEvent;

final class SendTestEventRef extends q_2 implements l_2 {
    SendTestEventRef(Object receiver) {
        super(1, receiver, SentryDebuggerViewModel.class, "sendTestEvent", "sendTestEvent(Lcom/server/auditor/ssh/client/ui/sentry/data/SentryTestEvent;)V", 0);
    }

    public final void call(SentryTestEvent p0) {
        t_2.f(p0, "p0");
        ((SentryDebuggerViewModel) this.b).sendTestEvent(p0);
    }

    @Override
    public Object invoke(Object obj) {
        call((SentryTestEvent) obj);
        return m0_2.a;
    }
}
