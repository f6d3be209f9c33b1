package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;

import st.Function0;

import tt.Lambda;

/**
 * Returns the fragment itself, which makes it the owner of the view model store.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // st.Function0
    public final Fragment a() {
        return this.$this_viewModels;
    }
}
