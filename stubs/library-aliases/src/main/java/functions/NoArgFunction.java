// Stand-in: alias of kotlin.jvm.functions.Function0 under the name that the app's compiled Java uses.
package functions;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction<R> extends Function0<R> {
}
