// Stand-in: alias of kotlin.Lazy under the shortened name that the app's compiled Java keeps (made by o_2.a).
package dt;

import kotlin.Lazy;

public interface n_2<T> extends Lazy<T> {
}
