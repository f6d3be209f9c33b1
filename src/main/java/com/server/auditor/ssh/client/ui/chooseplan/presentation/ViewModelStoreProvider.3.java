package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import dt.n_2;

import st.a_2;

import tt.u_2;

/**
 * Resolves the owner through the shared lazy each time it is called. It then returns that owner's
 * ViewModelStore.
 */
public final class ViewModelStoreProvider extends u_2 implements a_2 {
    final n_2 viewModelLazy;

    public ViewModelStoreProvider(n_2 lazy) {
        super(0);
        this.viewModelLazy = lazy;
    }

    @Override
    public final ViewModelStore a() {
        return FragmentViewModelLazyKt.a(this.viewModelLazy).getViewModelStore();
    }
}
