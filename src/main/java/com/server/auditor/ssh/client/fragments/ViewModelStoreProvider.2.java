package com.server.auditor.ssh.client.fragments;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.ViewModelStore;

import dt.Lazy;

import st.Function0;

import tt.Lambda;

/**
 * Resolves the owner only when the store is first needed. This lets the fragment be constructed
 * before the store exists.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore a() {
        return u0_2.a(ownerLazy).getViewModelStore();
    }
}
