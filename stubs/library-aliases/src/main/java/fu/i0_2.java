// Stand-in: alias of kotlinx.coroutines.CoroutineScope under the shortened name that the app's compiled Java keeps
// (made by j0_2.a).
package fu;

import kotlinx.coroutines.CoroutineScope;

public interface i0_2 extends CoroutineScope {
}
