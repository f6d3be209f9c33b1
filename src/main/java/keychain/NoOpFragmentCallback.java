/*
 * A do-nothing Fragment callback: its shared INSTANCE accepts any Fragment, ignores it and returns
 * Unit.
 */
package keychain;

import androidx.fragment.app.Fragment;

import dt.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpFragmentCallback extends Lambda implements Function1 {
    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

    public NoOpFragmentCallback() {
        super(1);
    }

    public final void consumeFragment(Fragment fragment) {
    }

    @Override
    public Object invoke(Object fragment) {
        consumeFragment((Fragment) fragment);
        return Unit.a;
    }
}
