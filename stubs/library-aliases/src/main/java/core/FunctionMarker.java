// Stand-in: alias of kotlin.Function under the name that the app's compiled Java returns (functions.OneArgFunction
// is one).
package core;

import kotlin.Function;

public interface FunctionMarker<R> extends Function<R> {
}
