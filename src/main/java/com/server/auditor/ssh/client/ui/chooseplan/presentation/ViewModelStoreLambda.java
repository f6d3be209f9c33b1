/*
 * Returns the ViewModelStore of the owner resolved from the shared Lazy. The view model is
 * therefore kept in the same owner that the factory and extras lambdas consult.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {

    final Lazy $owner$delegate;

    public ViewModelStoreLambda(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return u0_2.a(this.$owner$delegate).getViewModelStore();
    }
}
