// Stand-in: alias of kotlin.ranges.RangesKt under its own name in the shortened package, with the short member
// name (r = until) that the app's compiled Java calls.
package zt;

import kotlin.ranges.IntRange;

public final class RangesKt {
    private RangesKt() {
    }

    /** until */
    public static IntRange r(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
    }
}
