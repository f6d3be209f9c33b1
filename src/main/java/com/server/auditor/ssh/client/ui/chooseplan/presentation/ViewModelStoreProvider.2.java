package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import dt.Lazy;

import st.Function0;

import tt.Lambda;

/**
 * Resolves the owner from the shared lazy at call time and returns its store, so the view model
 * lives as long as that store.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override // st.Function0
    public final ViewModelStore a() {
        return FragmentViewModelLazyKt.a(this.$ownerLazy).getViewModelStore();
    }
}
