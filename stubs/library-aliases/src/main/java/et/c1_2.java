// Stand-in: alias of kotlin.collections.SetsKt under the shortened name and short member name
// (g = linkedSetOf) that the app's compiled Java calls.
package et;

import java.util.LinkedHashSet;

import kotlin.collections.SetsKt;

public final class c1_2 {
    private c1_2() {
    }

    /** linkedSetOf(vararg) */
    public static <T> LinkedHashSet<T> g(T[] elements) {
        return SetsKt.linkedSetOf(elements);
    }
}
