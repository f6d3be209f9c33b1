// Stand-in: Compose's ImageVector (androidx.compose.ui.graphics.vector.ImageVector) under a second shortened name that
// the app's compiled Java uses; the real class implements it.
package u1;

public interface ImageVector extends d_2 {
    interface Companion extends d_2.b_2 {
    }

    androidx.compose.ui.graphics.vector.ImageVector.Companion Companion = androidx.compose.ui.graphics.vector.ImageVector.Companion;
}
