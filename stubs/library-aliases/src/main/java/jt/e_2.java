// Stand-in: alias of kotlin.coroutines.Continuation under the shortened name that the app's compiled Java takes.
package jt;

import kotlin.coroutines.Continuation;

public interface e_2<T> extends Continuation<T> {
}
