// Stand-in: alias of kotlin.collections.MapsKt under its own name in the shortened package, with the short member
// names that the app's compiled Java calls; each hands on to the real function named in its comment.
package et;

import java.util.Map;

import dt.u_2;
import kotlin.Pair;

public final class MapsKt {
    private MapsKt() {
    }

    /** emptyMap */
    public static <K, V> Map<K, V> h() {
        return kotlin.collections.MapsKt.emptyMap();
    }

    /** mapOf(pair) */
    public static <K, V> Map<K, V> f(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }

    /** mapOf(pair), the pair built under its shortened name */
    public static <K, V> Map<K, V> f(u_2<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair.toPair());
    }
}
