// Stand-in: alias of kotlin.jvm.functions.Function0 under the shortened name that the app's compiled Java uses;
// its invoke goes by the short name a(), which the files implement and call (see st.Function0, which it extends so
// that the files can pass one where the other is taken).
package st;

public interface a_2<R> extends Function0<R> {
}
