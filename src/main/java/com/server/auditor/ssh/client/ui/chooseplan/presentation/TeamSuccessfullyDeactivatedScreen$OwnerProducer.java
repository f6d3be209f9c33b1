/*
 * Adapts a zero-argument producer into one typed as ViewModelStoreOwner by invoking it and casting
 * the result. The cast throws ClassCastException if the producer returns any other type.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TeamSuccessfullyDeactivatedScreen$OwnerProducer extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public TeamSuccessfullyDeactivatedScreen$OwnerProducer(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
