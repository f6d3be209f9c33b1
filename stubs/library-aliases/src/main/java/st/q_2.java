// Stand-in: alias of kotlin.jvm.functions.Function3 under the shortened name that the app's compiled Java uses
// (through st.Function3, which it extends so that the files can pass one where the other is taken).
package st;

public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
