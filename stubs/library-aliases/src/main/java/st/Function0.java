// Stand-in: alias of kotlin.jvm.functions.Function0 under its own name in the shortened package, for the app's
// compiled Java that names it there (st.Function0) or implements and calls its invoke by the short name a().
package st;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    /** The short name of invoke that the app's compiled Java implements and calls. */
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
