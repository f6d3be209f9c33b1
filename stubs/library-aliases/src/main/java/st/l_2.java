// Stand-in: alias of kotlin.jvm.functions.Function1 under the shortened name that the app's compiled Java uses
// (through st.Function1, which it extends so that the files can pass one where the other is taken).
package st;

public interface l_2<P1, R> extends Function1<P1, R> {
}
