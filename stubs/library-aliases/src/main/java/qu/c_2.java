// Stand-in: alias of kotlinx.serialization.KSerializer under the shortened name that the app's compiled Java
// returns (uu.v1_2 is one).
package qu;

import kotlinx.serialization.KSerializer;

public interface c_2<T> extends KSerializer<T>, b_2<T> {
}
