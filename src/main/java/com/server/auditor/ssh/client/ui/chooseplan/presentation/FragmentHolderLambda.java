/*
 * Returns the fragment captured at construction on every call. The screen uses it as the producer
 * that FragmentOwnerLambda casts to a view model store owner.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentHolderLambda extends Lambda implements Function0 {

    final Fragment $this_viewModels;

    public FragmentHolderLambda(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
