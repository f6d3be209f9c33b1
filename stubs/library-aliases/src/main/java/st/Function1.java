// Stand-in: alias of kotlin.jvm.functions.Function1 under its own name in the shortened package, for the app's
// compiled Java that names it there in full (st.Function1).
package st;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
