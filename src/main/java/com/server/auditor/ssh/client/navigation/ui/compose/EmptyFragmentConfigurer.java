/*
 * A no-op callback handed to the fragment host in HelpInnerPaddingContent; invoke casts its
 * argument and returns m0_2.a without changing the fragment.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import dt.m0_2;

import st.l_2;

import tt.u_2;

public final class EmptyFragmentConfigurer extends u_2 implements l_2 {
    public static final EmptyFragmentConfigurer INSTANCE = new EmptyFragmentConfigurer();

    public EmptyFragmentConfigurer() {
        super(1);
    }

    // Leaves the hosted fragment as it is
    public final void configure(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a Fragment throws ClassCastException here.
        configure((Fragment) obj);
        return m0_2.a;
    }
}
