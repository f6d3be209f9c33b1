// Stand-in: alias of kotlin.jvm.functions.Function2 under its own name in the shortened package, for the app's
// compiled Java that names it there in full (st.Function2).
package st;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
