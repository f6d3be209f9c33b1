// Stand-in: alias of kotlin.io.TextStreamsKt under the shortened name and short member name that the app's
// compiled Java calls; the member hands on to the real one.
package pt;

import java.io.Reader;

public final class o_2 {
    private o_2() {
    }

    /** readText */
    public static String d(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
