// Stand-in: alias of kotlin.collections.ArraysKt under its own name in the shortened package, with the short
// member name (c1 = toList) that the app's compiled Java calls.
package et;

import java.util.List;

public final class ArraysKt {
    private ArraysKt() {
    }

    /** toList */
    public static <T> List<T> c1(T[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
