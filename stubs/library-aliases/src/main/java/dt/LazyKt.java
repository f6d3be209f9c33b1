// Stand-in: alias of kotlin.LazyKt under its own name in the shortened package, with the short member name
// (a = lazy) that the app's compiled Java calls; the lazy is an n_2, as o_2.a makes it.
package dt;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyKt {
    private LazyKt() {
    }

    /** lazy(mode, initializer) */
    public static <T> n_2<T> a(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return o_2.a(mode, initializer);
    }
}
