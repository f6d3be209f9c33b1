package com.server.auditor.ssh.client.fragments;

import androidx.fragment.app.Fragment;

import st.Function0;

import tt.Lambda;

/**
 * Returns the fragment it was given. The screen uses it so the fragment itself owns its view
 * model.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public final Fragment a() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
