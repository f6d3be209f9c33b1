// Stand-in: Material3 adaptive's currentWindowAdaptiveInfo under the shortened name that the app's compiled Java uses;
// b hands on to the real one.
package p0;

import androidx.compose.runtime.Composer;

public final class b_2 {
    private b_2() {
    }

    public static androidx.compose.material3.adaptive.WindowAdaptiveInfo b(Composer composer, int changed) {
        return androidx.compose.material3.adaptive.WindowAdaptiveInfoAliases.b(composer, changed);
    }
}
