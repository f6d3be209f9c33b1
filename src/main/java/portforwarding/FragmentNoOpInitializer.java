/*
 * Supplies a shared, stateless one-argument Kotlin function: invoke casts its argument to
 * Fragment, which onUpdate ignores, and returns Unit; PortForwardingLocalRuleScreen passes
 * INSTANCE to AndroidFragment as its fragment callback.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default no-op fragment update callback for the embedded fragment.
 */
public final class FragmentNoOpInitializer extends Lambda implements Function1 {

    public static final FragmentNoOpInitializer INSTANCE = new FragmentNoOpInitializer();

    public FragmentNoOpInitializer() {
        super(1);
    }

    public final void onUpdate(Fragment fragment) {}

    @Override
    public Object invoke(Object o) {
        onUpdate((Fragment) o);
        return Unit.INSTANCE;
    }

}
