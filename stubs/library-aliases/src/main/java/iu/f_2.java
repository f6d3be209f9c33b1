// Stand-in: alias of kotlinx.coroutines.flow.Flow under the shortened name that the app's compiled Java keeps.
package iu;

import kotlinx.coroutines.flow.Flow;

public interface f_2<T> extends Flow<T> {
}
