/*
 * Supplies a do-nothing fragment update callback. Its invoke ignores the given Fragment and
 * returns Unit, and TagSelectScreen passes the shared INSTANCE to AndroidFragment.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyFragmentCallback extends Lambda<Unit> implements Function1<Fragment, Unit> {
    /**
     * Every composition hands over this one shared object.
     */
    public static final EmptyFragmentCallback INSTANCE = new EmptyFragmentCallback();

    public EmptyFragmentCallback() {
        super(1);
    }

    public final void onUpdate(Fragment it) {
    }

    @Override
    public Unit invoke(Fragment fragment) {
        onUpdate(fragment);
        return Unit.INSTANCE;
    }
}
