package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless fragment callback. Invoking it with any fragment does nothing, so one instance
 * serves every call.
 */
public final class NoOpFragmentCallback extends Lambda implements Function1 {
    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

    public NoOpFragmentCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        invoke((Fragment) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Fragment it) {
    }
}
