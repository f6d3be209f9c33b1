// Stand-in: alias of kotlin.LazyThreadSafetyMode under the shortened name that the app's compiled Java reads;
// the real enum is final, so this class only holds the real constant that is read.
package dt;

import kotlin.LazyThreadSafetyMode;

public final class r_2 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private r_2() {
    }
}
