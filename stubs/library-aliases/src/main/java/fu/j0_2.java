// Stand-in: alias of kotlinx.coroutines.CoroutineScopeKt under the shortened name and short member name
// (a = CoroutineScope(context)) that the app's compiled Java calls; the real scope is handed on through an i0_2.
package fu;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class j0_2 {
    private j0_2() {
    }

    /** CoroutineScope(context) */
    public static i0_2 a(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}
