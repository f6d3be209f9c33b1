/*
 * Supplies one shared Function1 that ignores the fragment handed to it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// No-op update callback for the hosted fragment.
public final class EmptyFragmentConsumer extends Lambda implements Function1 {
    /**
     * The single shared instance, passed to AndroidFragment as its update step.
     */
    public static final EmptyFragmentConsumer INSTANCE = new EmptyFragmentConsumer();

    public final void update(Fragment fragment) {}

    @Override
    public Object invoke(Object obj) {
        update((Fragment) obj);
        return Unit.INSTANCE;
    }

    public EmptyFragmentConsumer() {
        super(1);
    }
}
