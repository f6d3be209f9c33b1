// Stand-in: alias of kotlin.jvm.functions.Function3 under its own name in the shortened package, for the app's
// compiled Java that names it there in full (st.Function3).
package st;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
