/*
 * Hands a lazily built ViewModel the activity's default ViewModel factory, read from the activity
 * on each call rather than captured at construction time.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.NoArgFunction;

import runtime.LambdaBase;

public final class ActivityViewModelFactoryProvider extends LambdaBase implements NoArgFunction {
    final ComponentActivity activity;

    public ActivityViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
