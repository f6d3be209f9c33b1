/*
 * Provides one shared function object that takes a Fragment and does nothing with it. The screen
 * hosting the remote-rule fragment passes it to AndroidFragmentKt.a along with the fragment class.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import dt.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Default update callback for the embedded fragment; does nothing
public final class FragmentNoOpConsumer extends Lambda implements Function1 {
    public static final FragmentNoOpConsumer INSTANCE = new FragmentNoOpConsumer();

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to Fragment, so passing any other type throws ClassCastException
        // before the empty body runs.
        acceptFragment((Fragment) p1);
        return Unit.a;
    }

    public FragmentNoOpConsumer() {
        super(1);
    }

    public final void acceptFragment(Fragment fragment) {
    }
}
