/*
 * A single shared Fragment callback that does nothing. The biometric screen passes instance as the
 * hosted fragment's update callback, so no extra setup runs on the fragment.
 */
package keychain;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFragmentConsumer extends Lambda implements Function1 {
    public static final NoOpFragmentConsumer instance = new NoOpFragmentConsumer();

    public NoOpFragmentConsumer() {
        super(1);
    }

    public final void invoke(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Fragment) obj);
        return Unit.INSTANCE;
    }
}
