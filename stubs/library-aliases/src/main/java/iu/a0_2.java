// Stand-in: alias of kotlinx.coroutines.flow.SharedFlow under the shortened name that the app's compiled Java keeps.
package iu;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public interface a0_2<T> extends SharedFlow<T> {
    // One raw declaration joins the collect of SharedFlow and of Flow, whose Java signatures clash.
    @Override
    Object collect(FlowCollector collector, Continuation continuation);
}
