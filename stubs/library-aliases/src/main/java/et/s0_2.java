// Stand-in: alias of kotlin.collections.MapsKt under the shortened name and short member names that the app's
// compiled Java calls; each hands on to the real function named in its comment.
package et;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class s0_2 {
    private s0_2() {
    }

    /** emptyMap */
    public static <K, V> Map<K, V> h() {
        return MapsKt.emptyMap();
    }

    /** mapOf(pair) */
    public static <K, V> Map<K, V> f(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    /** hashMapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> HashMap<K, V> j(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }
}
