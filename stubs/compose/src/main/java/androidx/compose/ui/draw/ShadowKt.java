// Stand-in: Compose's shadow (androidx.compose.ui.draw.ShadowKt) as a Java facade (the compiled Java calls it by its
// real facade name and by letter); each member hands on to the real one.
package androidx.compose.ui.draw;

public final class ShadowKt {
    private ShadowKt() {
    }

    public static androidx.compose.ui.Modifier b(i1.l_2 modifier, float elevation, Object shape, boolean clip, long ambientColor, long spotColor, int mask, Object marker) {
        return DrawImplKt.shadowB(modifier, elevation, shape, clip, ambientColor, spotColor, mask, marker);
    }
}
