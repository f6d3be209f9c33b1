// Stand-in: alias of kotlin.TuplesKt under its own name in the shortened package, with the short member name
// (a = to) that the app's compiled Java calls.
package dt;

import kotlin.Pair;

public final class TuplesKt {
    private TuplesKt() {
    }

    /** first to second */
    public static <A, B> Pair<A, B> a(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
