// Stand-in: alias of kotlin.jvm.internal.Lambda under the shortened name that the app's compiled Java extends.
package tt;

import kotlin.jvm.internal.Lambda;

public abstract class u_2<R> extends Lambda<R> {
    public u_2(int arity) {
        super(arity);
    }
}
