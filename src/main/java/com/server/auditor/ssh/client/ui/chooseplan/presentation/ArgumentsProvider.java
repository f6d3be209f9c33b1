/*
 * Supplies the fragment's arguments Bundle to NavArgsLazy at call time, and throws
 * IllegalStateException naming the fragment instead of returning null when no arguments were set.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import st.a_2;

public final class ArgumentsProvider implements a_2 {
    final Fragment fragment;

    @Override
    public final Bundle a() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null)
            return arguments;
        else
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

    public ArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
    }
}
