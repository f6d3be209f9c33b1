/*
 * Hands out the wrapped fragment's argument Bundle on each call to a(), and throws
 * IllegalStateException naming the fragment when getArguments returns null, so callers never get a
 * null Bundle.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import st.a_2;

public final class NavArgsProvider implements a_2 {
    final Fragment fragment;

    @Override
    public final Bundle a() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(this.fragment) + " has null arguments");
        }
        return arguments;
    }

    public NavArgsProvider(Fragment fragment) {
        this.fragment = fragment;
    }
}
