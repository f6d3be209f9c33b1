// Stand-in: alias of androidx.navigation.NavBackStackEntryKt under the shortened name and short member name
// (a = toRoute, with the route class given) that the app's compiled Java calls; it does what the real inline
// toRoute does: decode the entry's arguments with the route's serializer and the destination's argument types.
package androidx.navigation;

import java.util.LinkedHashMap;
import java.util.Map;

import android.os.Bundle;

import androidx.navigation.serialization.RouteDeserializerKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

public final class e0_2 {
    private e0_2() {
    }

    /** toRoute */
    public static <T> T a(NavBackStackEntry entry, KClass<T> route) {
        Bundle arguments = entry.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        Map<String, NavType<?>> typeMap = new LinkedHashMap<>();
        for (Map.Entry<String, NavArgument> argument : entry.getDestination().getArguments().entrySet()) {
            typeMap.put(argument.getKey(), argument.getValue().getType());
        }
        KSerializer<T> serializer = SerializersKt.serializer(route);
        return RouteDeserializerKt.decodeArguments(serializer, arguments, typeMap);
    }
}
