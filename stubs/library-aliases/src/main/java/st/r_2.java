// Stand-in: alias of kotlin.jvm.functions.Function4 under the shortened name that the app's compiled Java uses
// (through st.Function4, which it extends so that the files can pass one where the other is taken).
package st;

public interface r_2<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
}
