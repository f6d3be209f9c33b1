/*
 * Adapts a Function0 so that its result is returned as a ViewModelStoreOwner; the screen's
 * constructor wraps its fragment provider with it before putting it behind a lazy.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import st.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public OwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override // st.Function0
    public final ViewModelStoreOwner a() {
        // Calls the wrapped producer on every invocation with no caching; a result that is not a
        // ViewModelStoreOwner fails the cast with ClassCastException.
        return (ViewModelStoreOwner) this.$ownerProducer.a();
    }
}
