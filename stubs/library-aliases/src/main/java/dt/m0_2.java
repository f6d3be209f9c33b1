// Stand-in: alias of kotlin.Unit under the shortened name, for the app's compiled Java that declares it as a
// return type and returns m0_2.a; kotlin.Unit is final, so this is a singleton of its own.
package dt;

public final class m0_2 {
    public static final m0_2 a = new m0_2();

    private m0_2() {
    }
}
