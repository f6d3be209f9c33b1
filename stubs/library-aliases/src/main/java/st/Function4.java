// Stand-in: alias of kotlin.jvm.functions.Function4 under its own name in the shortened package (and st.r_2); the
// app's compiled Java implements its invoke by the short name d(...) or by invoke itself, so each hands on to the other.
package st;

public interface Function4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    default R d(P1 p1, P2 p2, P3 p3, P4 p4) {
        return invoke(p1, p2, p3, p4);
    }

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return d(p1, p2, p3, p4);
    }
}
