package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import facade.fragment.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import dt.n_2;

import st.a_2;

import tt.u_2;

/**
 * Chooses the creation extras passed to the view model factory when the view model is first built.
 * Explicit extras take precedence only when a producer is given and it returns non-null. This
 * screen passes null, so it always falls back to the owner.
 */
public final class CreationExtrasProvider extends u_2 implements a_2 {
    final a_2 extrasProducer;
    final n_2 ownerLazy;

    public CreationExtrasProvider(a_2 extrasProducer, n_2 ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras a() {
        if (extrasProducer != null) {
            androidx.lifecycle.viewmodel.CreationExtras extras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.a();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        // A fragment owner provides a default factory, so its default creation extras are used.
        // Owners without one get the fallback extras.
        // An owner without default factory support gets CreationExtras.Empty, never null.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
    }
}
