// Stand-in: Material3's LocalRippleConfiguration (androidx.compose.material3.RippleKt) under the shortened name that the
// app's compiled Java uses.
package androidx.compose.material3;

public final class a_2 {
    private a_2() {
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal<RippleConfiguration> a() {
        return ThemeImplKt.getLocalRippleConfiguration();
    }
}
