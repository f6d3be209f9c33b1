/*
 * Casts whatever its producer returns to ViewModelStoreOwner on each call. With FragmentProvider
 * as producer, the screen fragment becomes the owner, and any non-owner result fails with
 * ClassCastException.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import st.a_2;

import tt.u_2;

public final class ViewModelStoreOwnerProvider extends u_2 implements a_2 {
    final a_2 ownerProducer;

    public ViewModelStoreOwnerProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner a() {
        return (ViewModelStoreOwner) ownerProducer.a();
    }
}
