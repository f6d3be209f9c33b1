// Stand-in: alias of kotlin.jvm.internal.Reflection under the shortened name and short member name that the
// app's compiled Java calls.
package tt;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class n0_2 {
    private n0_2() {
    }

    /** getOrCreateKotlinClass */
    public static KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
