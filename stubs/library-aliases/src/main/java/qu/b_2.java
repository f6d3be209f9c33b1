// Stand-in: alias of kotlinx.serialization.DeserializationStrategy under the shortened name that the app's
// compiled Java casts to.
package qu;

import kotlinx.serialization.DeserializationStrategy;

public interface b_2<T> extends DeserializationStrategy<T> {
}
