/*
 * Supplies the CreationExtras used when the screen's view model is created. invoke first asks the
 * optional extras producer. If that producer is absent or returns null, it resolves the shared
 * owner Lazy. It then returns that owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise. The store producer reads
 * the same owner Lazy, so the extras and the store come from one owner.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import facade.fragment.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class TeamSuccessfullyDeactivatedScreen$ExtrasProducer extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public TeamSuccessfullyDeactivatedScreen$ExtrasProducer(Function0 function0, Lazy lazyViewModel) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazyViewModel;
    }

    @Override
    public final CreationExtras invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        CreationExtras defaultViewModelCreationExtras;
        Function0 function0 = this.$extrasProducer;
        // The screen passes null as the producer, so the fallback through the owner is the path
        // taken. A non-null producer result would be returned unchanged at the end.
        if (function0 == null || (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) == null) {
            ViewModelStoreOwner viewModelStoreOwner = FragmentViewModelLazyKt.a(this.$owner$delegate);
            if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
            } else {
                hasDefaultViewModelProviderFactory = null;
            }
            if (hasDefaultViewModelProviderFactory != null) {
                return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            }
            return CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}
