// Stand-in: alias of kotlin.TuplesKt under the shortened name and short member name (a = to) that the app's
// compiled Java calls.
package dt;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class b0_2 {
    private b0_2() {
    }

    /** first to second */
    public static <A, B> Pair<A, B> a(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
