// Stand-in: Compose's shadow (androidx.compose.ui.draw.ShadowKt) under the shortened name that the app's compiled Java
// uses; b, its compiled "$default" form, hands on to the real one.
package m1;

public final class n_2 {
    private n_2() {
    }

    public static androidx.compose.ui.Modifier b(i1.l_2 modifier, float elevation, Object shape, boolean clip, long ambientColor, long spotColor, int mask, Object marker) {
        return androidx.compose.ui.draw.DrawImplKt.shadowB(modifier, elevation, shape, clip, ambientColor, spotColor, mask, marker);
    }
}
