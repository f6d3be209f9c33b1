package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import dt.n_2;

import st.a_2;

import tt.u_2;

/**
 * Chooses creation extras in three steps. First, the explicit producer's result if both the
 * producer and its result are non-null.
 */
public final class CreationExtrasProvider extends u_2 implements a_2 {
    final a_2 extrasProducer;
    final n_2 viewModelLazy;

    public CreationExtrasProvider(a_2 function0, n_2 lazy) {
        super(0);
        this.extrasProducer = function0;
        this.viewModelLazy = lazy;
    }

    @Override
    public final o4.a_2 a() {
        a_2 function0 = this.extrasProducer;
        if (function0 != null) {
            o4.a_2 creationExtras = (o4.a_2) function0.a();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Second, the owner's default extras if it implements HasDefaultViewModelProviderFactory.
        // Otherwise o4.a_2.b_2.c is returned. The screen passes a null producer, so it always
        // starts here.
        ViewModelStoreOwner ownerOf = FragmentViewModelLazyKt.a(this.viewModelLazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (ownerOf instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) ownerOf;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return o4.a_2.b_2.c;
    }
}
