/*
 * Provides a shared callback that does nothing. DebugPanelContent passes it to AndroidFragment,
 * which hands it the hosted fragment. INSTANCE gives every composition the same object, and the
 * Object overload casts and returns Unit.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DebugPanelFragmentCallback extends Lambda implements Function1 {

    public static final DebugPanelFragmentCallback INSTANCE = new DebugPanelFragmentCallback();

    public DebugPanelFragmentCallback() {
        super(1);
    }

    public final void onFragmentCreated(Fragment fragment) {
        // Nothing to update on the fragment.
    }

    @Override
    public Object invoke(Object p1) {
        onFragmentCreated((Fragment) p1);
        return Unit.INSTANCE;
    }
}
