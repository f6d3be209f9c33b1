package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import st.a_2;

import tt.u_2;

/**
 * Casts whatever the producer returns to ViewModelStoreOwner. A producer returning anything else
 * fails with ClassCastException.
 */
public final class ViewModelStoreOwnerProvider extends u_2 implements a_2 {
    final a_2 producer;

    public ViewModelStoreOwnerProvider(a_2 function0) {
        super(0);
        this.producer = function0;
    }

    @Override
    public final ViewModelStoreOwner a() {
        return (ViewModelStoreOwner) this.producer.a();
    }
}
