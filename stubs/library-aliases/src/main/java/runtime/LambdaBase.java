// Stand-in: alias of kotlin.jvm.internal.Lambda under the name that the app's compiled Java extends.
package runtime;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
