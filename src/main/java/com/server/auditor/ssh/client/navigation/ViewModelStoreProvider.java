/*
 * Gives a lazily built ViewModel this activity's ViewModelStore, which scopes the ViewModel to the
 * activity and keeps it across configuration changes.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.NoArgFunction;

import runtime.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
