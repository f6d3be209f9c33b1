// Stand-in: alias of kotlinx.serialization.json.JsonKt under the shortened name and short member name (b = Json(from,
// builderAction) with its default arguments) that the app's compiled Java calls; the builder block is handed a d_2,
// the short-named JsonBuilder that the block casts to.
package vu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class t_2 {
    private t_2() {
    }

    /** Json$default(from, builderAction, mask, marker): mask bit 1 from = Json.Default */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Json b(Json from, Function1 builderAction, int mask, Object marker) {
        return JsonKt.Json((mask & 1) != 0 ? Json.Default : from, builder -> {
            builderAction.invoke(new d_2(builder));
            return Unit.INSTANCE;
        });
    }
}
