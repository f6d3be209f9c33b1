// Stand-in: alias of kotlin.io.CloseableKt under the shortened name and short member name that the app's
// compiled Java calls; the member hands on to the real one.
package pt;

import java.io.Closeable;

public final class c_2 {
    private c_2() {
    }

    /** closeFinally */
    public static void a(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
