// Stand-in: alias of kotlinx.coroutines.CoroutineDispatcher under the shortened name that the app's compiled Java
// keeps; it hands each dispatch on to the real dispatcher it wraps (see x0_2).
package fu;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class g0_2 extends CoroutineDispatcher {
    private final CoroutineDispatcher dispatcher;

    public g0_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}
