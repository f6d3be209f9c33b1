package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The store is taken from the same ownerLazy the extras and factory use, so all three refer to one
 * owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = u0_2.a(this.$ownerLazy);
        return owner.getViewModelStore();
    }
}
