// Stand-in: Compose's Spacer (androidx.compose.foundation.layout.SpacerKt) under another made-up package that the
// app's compiled Java uses; it hands on to the real Spacer.
package layouts;

import androidx.compose.runtime.Composer;

public final class SpacerKt {
    private SpacerKt() {
    }

    public static void Spacer(i1.l_2 modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.SpacerKt.a(modifier, composer, changed);
    }
}
