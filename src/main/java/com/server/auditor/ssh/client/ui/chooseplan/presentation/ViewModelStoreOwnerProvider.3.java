package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import st.a_2;

import tt.u_2;

/**
 * Casts whatever the wrapped provider returns. A result that is not a ViewModelStoreOwner fails
 * with a ClassCastException.
 */
public final class ViewModelStoreOwnerProvider extends u_2 implements a_2 {

   final a_2 provider;

   @Override
   public final ViewModelStoreOwner a() {
      return (ViewModelStoreOwner) provider.a();
   }

   public ViewModelStoreOwnerProvider(a_2 provider) {
      super(0);
      this.provider = provider;
   }

}
