package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import dt.Lazy;

import st.Function0;

import tt.Lambda;

/**
 * Chooses the creation extras passed to the view model factory when the view model is first built.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $ownerLazy;

    public CreationExtrasProvider(Function0 function0, Lazy ownerLazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$ownerLazy = ownerLazy;
    }

    @Override // st.Function0
    public final o4.CreationExtras a() {
        // Order: the producer's extras if both the producer and its result are non-null, then the
        // owner's default extras if it has a default factory, otherwise empty extras. The screen
        // passes a null producer, so its extras come from the owner.
        Function0 extrasProducer = this.$extrasProducer;
        if (extrasProducer != null) {
            o4.CreationExtras creationExtras = (o4.CreationExtras) extrasProducer.a();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        ViewModelStoreOwner viewModelStoreOwner = FragmentViewModelLazyKt.a(this.$ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : o4.CreationExtras.Empty.c;
    }
}
