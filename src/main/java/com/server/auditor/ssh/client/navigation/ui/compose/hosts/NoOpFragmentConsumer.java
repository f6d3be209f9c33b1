/*
 * A one-argument Kotlin function that accepts a Fragment and does nothing. The shared INSTANCE can
 * fill any Fragment callback where no action is wanted.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpFragmentConsumer extends Lambda implements Function1 {
    public static final NoOpFragmentConsumer INSTANCE = new NoOpFragmentConsumer();

    public final void invoke(Fragment fragment) {}

    @Override
    public Object invoke(Object fragment) {
        // Any argument that is not a Fragment fails this cast with ClassCastException. Null passes
        // through.
        invoke((Fragment) fragment);
        return Unit.INSTANCE;
    }

    public NoOpFragmentConsumer() {
        // Passes the arity of 1 to Lambda.
        super(1);
    }
}
