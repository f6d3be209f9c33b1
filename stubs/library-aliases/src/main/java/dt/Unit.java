// Stand-in: alias of kotlin.Unit under its own name in the shortened package, for the app's compiled Java that declares it as a
// return type and returns Unit.a; kotlin.Unit is final, so this is a singleton of its own.
package dt;

public final class Unit {
    public static final Unit a = new Unit();

    private Unit() {
    }
}
