/*
 * Picks the CreationExtras used when the screen's view model is created: extras from the optional
 * producer win, then the owner's default extras, and otherwise the empty set. The owner comes from
 * the same lazy that ViewModelStoreProvider reads, so both work against one owner.
 */
package com.server.auditor.ssh.client.fragments;

import facade.fragment.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.$extrasProducer;
        // A null producer, or one that returns null, falls through to the owner; the screen passes
        // null here, so it always reaches the owner.
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras)extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.$owner$delegate);
        HasDefaultViewModelProviderFactory defaultOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            defaultOwner = null;
        }

        // An owner that does not provide a default factory yields CreationExtras.Empty.
        if (defaultOwner != null) {
            return defaultOwner.getDefaultViewModelCreationExtras();
        }

        return CreationExtras.Empty.INSTANCE;
    }
}
