// Stand-in: alias of kotlinx.coroutines.Dispatchers under the shortened name and short member names
// (a = Default, b = IO) that the app's compiled Java and Kotlin call.
package fu;

import kotlinx.coroutines.Dispatchers;

public final class x0_2 {
    private static final g0_2 DEFAULT = new g0_2(Dispatchers.getDefault());
    private static final g0_2 IO = new g0_2(Dispatchers.getIO());

    private x0_2() {
    }

    /** Dispatchers.Default */
    public static g0_2 a() {
        return DEFAULT;
    }

    /** Dispatchers.IO */
    public static g0_2 b() {
        return IO;
    }
}
