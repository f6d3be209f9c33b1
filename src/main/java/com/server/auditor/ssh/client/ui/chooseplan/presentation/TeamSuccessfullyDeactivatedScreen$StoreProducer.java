/*
 * Returns the ViewModelStore of the owner held in the shared owner Lazy. The extras producer reads
 * the same Lazy, so the view model's store and its creation extras come from one owner.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import facade.fragment.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class TeamSuccessfullyDeactivatedScreen$StoreProducer extends Lambda implements Function0 {
    final Lazy $owner$delegate;

    public TeamSuccessfullyDeactivatedScreen$StoreProducer(Lazy lazyViewModel) {
        super(0);
        this.$owner$delegate = lazyViewModel;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.$owner$delegate).getViewModelStore();
    }
}
