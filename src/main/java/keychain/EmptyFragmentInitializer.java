/*
 * A single shared instance that the generator screen passes as the fragment update callback; its
 * generic invoke casts the argument to Fragment and returns Unit.
 */
package keychain;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyFragmentInitializer extends Lambda implements Function1 {
    public static final EmptyFragmentInitializer INSTANCE = new EmptyFragmentInitializer();

    public EmptyFragmentInitializer() {
        super(1);
    }

    // Leaves the hosted fragment untouched on update.
    public final void accept(Fragment fragment) {
    }

    @Override
    public Object invoke(Object o) {
        accept((Fragment) o);
        return Unit.INSTANCE;
    }
}
