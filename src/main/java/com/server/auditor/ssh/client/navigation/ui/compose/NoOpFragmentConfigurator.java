/*
 * Shared configure callback for hosted fragments that need nothing set after creation.
 * configureFragment ignores its argument, and ProductBoardWebViewScreen passes INSTANCE.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import dt.m0_2;

import tt.u_2;

public final class NoOpFragmentConfigurator extends u_2 implements st.l_2 {
    public static final NoOpFragmentConfigurator INSTANCE = new NoOpFragmentConfigurator();

    public final void configureFragment(Fragment fragment) {
    }

    public NoOpFragmentConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        configureFragment((Fragment) o);
        return m0_2.a;
    }
}
