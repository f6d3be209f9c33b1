// Stand-in: alias of kotlinx.coroutines.flow.StateFlow under the shortened name that the app's compiled Java keeps.
package iu;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public interface k0_2<T> extends StateFlow<T> {
    // One raw declaration joins the collect of SharedFlow and of Flow, whose Java signatures clash.
    @Override
    Object collect(FlowCollector collector, Continuation continuation);
}
