/*
 * Supplies a no-op fragment init callback. The single INSTANCE is passed where a Function1 over
 * the created Fragment is expected, and invoke casts its argument and returns Unit.
 */
package keychain;

import androidx.fragment.app.Fragment;

import dt.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EmptyFragmentCallback extends Lambda implements Function1 {

    public static final EmptyFragmentCallback INSTANCE = new EmptyFragmentCallback();

    public EmptyFragmentCallback() {
        super(1);
    }

    // The created fragment needs no further setup.
    public final void onFragmentInit(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        onFragmentInit((Fragment) obj);
        return Unit.a;
    }
}
