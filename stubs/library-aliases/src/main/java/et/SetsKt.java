// Stand-in: alias of kotlin.collections.SetsKt under its own name in the shortened package, with the short member
// name (e = emptySet) that the app's compiled Java calls.
package et;

import java.util.Set;

public final class SetsKt {
    private SetsKt() {
    }

    /** emptySet */
    public static <T> Set<T> e() {
        return kotlin.collections.SetsKt.emptySet();
    }
}
