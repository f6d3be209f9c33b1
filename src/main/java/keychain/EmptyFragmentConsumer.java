/*
 * Supplies a single shared callback that ignores the fragment, used as the fragment update hook of
 * the paste screen.
 */
package keychain;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* compiled from: ComposeSshKeyPasteScreen.kt */
// No-op update callback for the hosted fragment
public final class EmptyFragmentConsumer extends Lambda implements Function1 {
    /**
     * One shared instance serves every use.
     */
    public static final EmptyFragmentConsumer INSTANCE = new EmptyFragmentConsumer();

    @Override
    public Object invoke(Object fragment) {
        accept((Fragment) fragment);
        return Unit.INSTANCE;
    }

    public EmptyFragmentConsumer() {
        super(1);
    }

    /**
     * Ignores the fragment it receives.
     */
    public final void accept(Fragment it) {
    }
}
