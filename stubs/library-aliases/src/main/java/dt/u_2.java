// Stand-in: alias of kotlin.Pair under the shortened name that the app's compiled Java builds, with the short
// member names a = component1 and b = component2; kotlin.Pair is final, so this holds a real Pair (toPair).
package dt;

import kotlin.Pair;

public final class u_2<A, B> {
    private final Pair<A, B> pair;

    public u_2(A first, B second) {
        this.pair = new Pair<>(first, second);
    }

    public A a() {
        return pair.getFirst();
    }

    public B b() {
        return pair.getSecond();
    }

    public Pair<A, B> toPair() {
        return pair;
    }
}
