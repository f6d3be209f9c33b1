package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import dt.n_2;

import st.a_2;

import tt.u_2;

/**
 * The store is taken from the owner behind ownerLazy when the view model is first requested, not
 * when this provider is built.
 */
public final class ViewModelStoreProvider extends u_2 implements a_2 {

   final n_2 ownerLazy;

   @Override
   public final ViewModelStore a() {
      return FragmentViewModelLazyKt.a(this.ownerLazy).getViewModelStore();
   }

   public ViewModelStoreProvider(n_2 ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

}
