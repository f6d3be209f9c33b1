// Stand-in: alias of kotlin.jvm.functions.Function2 under the name that the app's compiled Java uses.
package functions;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
