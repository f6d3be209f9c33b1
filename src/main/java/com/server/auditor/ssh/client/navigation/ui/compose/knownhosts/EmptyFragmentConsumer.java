package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.fragment.app.Fragment;

import dt.Unit;

import st.Function1;

import tt.Lambda;

// No-op update callback for the hosted fragment.
public final class EmptyFragmentConsumer extends Lambda implements Function1 {
    /**
     * Single shared instance, since the callback holds no state.
     */
    public static final EmptyFragmentConsumer INSTANCE = new EmptyFragmentConsumer();

    public final void update(Fragment fragment) {}

    @Override
    public Object invoke(Object obj) {
        update((Fragment) obj);
        return Unit.INSTANCE;
    }

    public EmptyFragmentConsumer() {
        super(1);
    }
}
