// Stand-in: alias of kotlin.jvm.internal.Reflection under the name and member name (get = getOrCreateKotlinClass)
// that the app's compiled Java calls.
package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassReferences {
    private ClassReferences() {
    }

    /** getOrCreateKotlinClass */
    public static <T> KClass<T> get(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
