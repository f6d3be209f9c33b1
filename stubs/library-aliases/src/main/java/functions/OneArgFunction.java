// Stand-in: alias of kotlin.jvm.functions.Function1 under the name that the app's compiled Java uses (a kotlin.Function,
// so also the FunctionMarker that it hands out).
package functions;

import core.FunctionMarker;
import kotlin.jvm.functions.Function1;

public interface OneArgFunction<P1, R> extends Function1<P1, R>, FunctionMarker<R> {
}
