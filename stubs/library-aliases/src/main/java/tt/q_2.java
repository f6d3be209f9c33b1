// Stand-in: alias of kotlin.jvm.internal.FunctionReferenceImpl under the shortened name that the app's compiled
// Java extends; it is also the au.f_2 (KFunction) that the files cast such references to.
package tt;

import au.f_2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public class q_2 extends FunctionReferenceImpl implements f_2 {
    /** The bound receiver (CallableReference.receiver) under the short name the files read. */
    protected final Object b;

    public q_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
