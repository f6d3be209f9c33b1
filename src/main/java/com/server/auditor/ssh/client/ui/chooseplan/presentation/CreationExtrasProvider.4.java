package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import dt.n_2;

import st.a_2;

import tt.u_2;

public final class CreationExtrasProvider extends u_2 implements a_2 {

   final a_2 extrasProducer;

   final n_2 ownerLazy;

   /**
    * Extras come from the first source that yields them: the producer's non-null result, then the
    * owner's default extras, then a fixed fallback. This screen passes a null producer, so the
    * owner is always consulted.
    */
   @Override
   public final o4.a_2 a() {
      o4.a_2 defaultViewModelCreationExtras;
      if (this.extrasProducer != null) {
         o4.a_2 invoke = (o4.a_2) extrasProducer.a();
         if (invoke != null) {
            return invoke;
         }
      }

      ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
      } else {
         // Used when the owner supplies no default factory, and therefore no default extras.
         defaultViewModelCreationExtras = o4.a_2.b_2.c;
      }

      return defaultViewModelCreationExtras;
   }

   public CreationExtrasProvider(a_2 extrasProducer, n_2 ownerLazy) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.ownerLazy = ownerLazy;
   }

}
