// Stand-in: alias of kotlin.jvm.functions.Function0 under its own name in a made-up package, for the app's
// compiled Java that implements and calls its invoke by the short name a().
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    /** The short name of invoke that the app's compiled Java implements and calls. */
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
