/*
 * Adapts a Function0 into one whose a() calls ownerProducer.a() on each call and casts the result
 * to ViewModelStoreOwner, failing with ClassCastException otherwise.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.lifecycle.ViewModelStoreOwner;

import st.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner a() {
        return (ViewModelStoreOwner) ownerProducer.a();
    }
}
