// Stand-in: kotlin.jvm.internal.DefaultConstructorMarker under the shortened name that the app's compiled Java
// passes (always as null) to synthetic default-argument constructors; the real class is final, so this is a
// marker of its own.
package tt;

public final class k_2 {
    private k_2() {
    }
}
