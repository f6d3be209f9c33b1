// Stand-in: alias of kotlin.LazyKt under the shortened name and short member name (a = lazy) that the app's
// compiled Java calls; the real lazy is handed on through an n_2.
package dt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class o_2 {
    private o_2() {
    }

    /** lazy(mode, initializer) */
    public static <T> n_2<T> a(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(mode, initializer);
        return new n_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
