// Stand-in: alias of kotlin.jvm.internal.FunctionAdapter under the name and member name
// (getFunction = getFunctionDelegate) that the app's compiled Java implements.
package runtime;

import core.FunctionMarker;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public interface FunctionHolder extends FunctionAdapter {
    FunctionMarker getFunction();

    @Override
    default Function<?> getFunctionDelegate() {
        return getFunction();
    }
}
