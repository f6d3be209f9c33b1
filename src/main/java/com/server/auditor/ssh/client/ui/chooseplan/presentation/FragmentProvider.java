package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;

import st.a_2;

import tt.u_2;

/**
 * Returns the fragment itself, which serves as the view model owner for this screen.
 * Returns the fragment it was built with, on every call. It is used as the producer of the view
 * model store owner.
 */
public final class FragmentProvider extends u_2 implements a_2 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment a() {
        return fragment;
    }
}
