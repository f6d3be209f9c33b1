/*
 * Shared update callback for the hosted fragment; it ignores the fragment it receives and returns
 * Unit.
 */
package portforwarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Update callback for the hosted fragment that does nothing. */
public final class FragmentNoOpCallback extends Lambda implements Function1 {

    /**
     * One instance is enough because it holds no state.
     */
    public static final FragmentNoOpCallback INSTANCE = new FragmentNoOpCallback();

    public FragmentNoOpCallback() {
        super(1);
    }

    public final void acceptFragment(androidx.fragment.app.Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        acceptFragment((androidx.fragment.app.Fragment)obj);
        return Unit.INSTANCE;
    }
}
