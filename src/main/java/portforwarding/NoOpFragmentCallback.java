/*
 * A Function1 that casts its argument to Fragment and does nothing with it. Its single INSTANCE is
 * the fragment callback passed when the label screen hosts its fragment.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFragmentCallback extends Lambda implements Function1 {
    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

    public NoOpFragmentCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a Fragment.
        onFragmentReady((Fragment) obj);
        return Unit.INSTANCE;
    }

    public final void onFragmentReady(Fragment fragment) {
    }
}
