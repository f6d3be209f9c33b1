package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import facade.fragment.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import dt.n_2;

import st.a_2;

import tt.u_2;

/**
 * The owner is resolved when the store is first requested, not when this provider is constructed.
 * Resolves the owner from the shared lazy at call time and returns its store, so the view model
 * lives as long as that store.
 * The store is taken from the same ownerLazy the extras and factory use, so all three refer to one
 * owner.
 */
public final class ViewModelStoreProvider extends u_2 implements a_2 {
    final n_2 ownerLazy;

    public ViewModelStoreProvider(n_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore a() {
        return FragmentViewModelLazyKt.a(ownerLazy).getViewModelStore();
    }
}
