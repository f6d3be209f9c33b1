// Stand-in: alias of kotlin.jvm.functions.Function2 under the shortened name that the app's compiled Java uses
// (through st.Function2, which it extends so that the files can pass one where the other is taken).
package st;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
}
