/*
 * Supplies CreationExtras for a lazily built ViewModel. It asks the optional producer first and
 * falls back to the activity's default extras when there is no producer or the producer returns
 * null.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.NoArgFunction;

import runtime.LambdaBase;

public final class CreationExtrasProvider extends LambdaBase implements NoArgFunction {
    final NoArgFunction extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(NoArgFunction extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        NoArgFunction producer = this.extrasProducer;
        if (producer != null) {
            CreationExtras producedExtras = (CreationExtras) producer.invoke();
            if (producedExtras != null) {
                return producedExtras;
            }
        }
        // Reached whenever the producer is null, as in the premium features activity, which passes
        // null here, or when the producer yields null.
        return activity.getDefaultViewModelCreationExtras();
    }
}
