// Stand-in: Compose's GraphicsLayerScope (androidx.compose.ui.graphics.GraphicsLayerScope) under the shortened name
// that the app's compiled Java uses; the real interface implements it.
package androidx.compose.ui.graphics;

public interface c_2 {
    /** The rotation setter under its shortened name (nothing is drawn, so the value is only kept). */
    default void i(float rotationZ) {
        ((GraphicsLayerScope) this).setRotationZ(rotationZ);
    }
}
