/*
 * Supplies a fragment's arguments Bundle as a Function0 result: each a() call reads
 * fragment.getArguments() again and throws IllegalStateException naming the fragment when it is
 * null.
 */
package com.server.auditor.ssh.client.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import st.Function0;

public final class FragmentArgumentsProvider implements Function0 {
    final Fragment fragment;

    @Override
    public final Bundle a() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(fragment) + " has null arguments");
        }
        return arguments;
    }

    public FragmentArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
    }
}
