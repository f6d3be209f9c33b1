// Stand-in: alias of androidx.navigation.NavGraphBuilder under the shortened name that the app's compiled Java
// takes as the receiver of its graph-building functions.
package androidx.navigation;

import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public class o1_2 extends NavGraphBuilder {
    public o1_2(NavigatorProvider provider, Object startDestination, KClass<?> route, Map<KType, NavType<?>> typeMap) {
        super(provider, startDestination, route, typeMap);
    }
}
