// Stand-in: Material3 adaptive's HingePolicy (a value class over an Int) under the shortened name that the app's
// compiled Java uses: a is its Companion (a AlwaysAvoid, b AvoidOccluding, c AvoidSeparating, d NeverAvoid), f compares two.
package q0;

public final class o_2 {
    public interface a_2 {
        default int a() { return 0; }
        default int b() { return 1; }
        default int c() { return 2; }
        default int d() { return 3; }
    }

    public static final a_2 a = new a_2() {
    };

    private o_2() {
    }

    public static boolean f(int policy, int other) {
        return policy == other;
    }
}
