// Stand-in: alias of androidx.activity.OnBackPressedDispatcherKt under the shortened name and short member name
// (b = addCallback with its default arguments) that the app's compiled Java calls.
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class i0_2 {
    private i0_2() {
    }

    /** addCallback$default(dispatcher, owner, enabled, onBackPressed, mask, marker): mask bit 1 owner = null, bit 2 enabled = true */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static OnBackPressedCallback b(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, boolean enabled,
            Function1 onBackPressed, int mask, Object marker) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, (mask & 1) != 0 ? null : owner,
                (mask & 2) != 0 || enabled, onBackPressed);
    }
}
