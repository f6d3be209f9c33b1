package com.server.auditor.ssh.client.fragments;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import dt.Lazy;

import o4.CreationExtras;

import st.Function0;

import tt.Lambda;

/**
 * Picks creation extras in order: the explicit producer's result if there is one and it is
 * non-null, then the owner's default extras, then a fixed fallback. This screen passes a null
 * producer, so it always starts at the owner step.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras a() {
        Function0 producer = extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.a();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = u0_2.a(ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        // Owners without default factory support get the fallback extras instead of failing.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.b_2.c;
    }
}
