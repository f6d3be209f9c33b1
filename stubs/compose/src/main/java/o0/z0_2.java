// Stand-in: Material3's LocalMinimumInteractiveComponentSize under the shortened name that the app's compiled Java uses.
package o0;

public final class z0_2 {
    private z0_2() {
    }

    /** Raw: the compiled Java provides the boxed Dp (an Object) to it. */
    @SuppressWarnings("rawtypes")
    public static androidx.compose.runtime.ProvidableCompositionLocal a() {
        return androidx.compose.material3.ThemeImplKt.getLocalMinimumInteractiveComponentSize();
    }
}
