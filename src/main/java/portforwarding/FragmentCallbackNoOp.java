/*
 * Provides a shared singleton that the destination-host screen passes as its fragment callback.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import dt.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Update callback for the hosted fragment; does nothing.
public final class FragmentCallbackNoOp extends Lambda implements Function1 {
    public static final FragmentCallbackNoOp INSTANCE = new FragmentCallbackNoOp();

    public FragmentCallbackNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        onFragmentReceived((Fragment) obj);
        return Unit.a;
    }

    /**
     * The body is empty, so the received fragment is not configured any further.
     */
    public final void onFragmentReceived(Fragment fragment) {
    }
}
