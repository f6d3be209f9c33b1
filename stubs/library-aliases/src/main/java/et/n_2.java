// Stand-in: alias of kotlin.collections.ArraysKt under the shortened name and short member name (c1 = toList)
// that the app's compiled Java calls.
package et;

import java.util.List;

public final class n_2 {
    private n_2() {
    }

    /** toList */
    public static <T> List<T> c1(T[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
