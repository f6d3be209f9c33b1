// Stand-in: alias of kotlin.Unit under the name that the app's compiled Java declares as a return type and returns
// (NoResult.INSTANCE); kotlin.Unit is final, so this is a singleton of its own.
package core;

public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
