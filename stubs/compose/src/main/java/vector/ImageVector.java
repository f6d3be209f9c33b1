// Stand-in: Compose's ImageVector (androidx.compose.ui.graphics.vector.ImageVector) under a made-up package that the
// app's compiled Java uses; the real class implements it.
package vector;

public interface ImageVector extends u1.ImageVector {
    interface Companion extends u1.ImageVector.Companion {
    }

    androidx.compose.ui.graphics.vector.ImageVector.Companion Companion = androidx.compose.ui.graphics.vector.ImageVector.Companion;
}
