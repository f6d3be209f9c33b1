package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import st.Function0;

/**
 * Supplies the fragment's argument Bundle to NavArgsLazy. A fragment without arguments throws
 * IllegalStateException naming that fragment.
 */
public final class ArgumentsProvider implements Function0 {
    final Fragment $this_navArgs;

    public ArgumentsProvider(Fragment fragment) {
        this.$this_navArgs = fragment;
    }

    @Override // st.Function0
    public final Bundle a() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
