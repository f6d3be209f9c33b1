// Stand-in: alias of kotlin.reflect.KFunction under the shortened name that the app's compiled Java casts its
// function references to (tt.q_2, the function reference base, is one).
package au;

import kotlin.reflect.KFunction;

public interface f_2<R> extends KFunction<R> {
}
