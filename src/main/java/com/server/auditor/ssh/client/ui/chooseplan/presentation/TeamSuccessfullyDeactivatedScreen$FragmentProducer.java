/*
 * Zero-argument function that returns the fragment captured at construction. The screen wraps it
 * in OwnerProducer, which makes that fragment the view model owner.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TeamSuccessfullyDeactivatedScreen$FragmentProducer extends Lambda implements Function0 {
    final Fragment $this_viewModels;

    public TeamSuccessfullyDeactivatedScreen$FragmentProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
