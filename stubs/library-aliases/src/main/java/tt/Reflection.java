// Stand-in: alias of kotlin.jvm.internal.Reflection under its own name in the shortened package, with the short
// member name that the app's compiled Java calls.
package tt;

import kotlin.reflect.KClass;

public final class Reflection {
    private Reflection() {
    }

    /** getOrCreateKotlinClass */
    public static KClass b(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
