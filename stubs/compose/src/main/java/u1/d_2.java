// Stand-in: Compose's ImageVector (androidx.compose.ui.graphics.vector.ImageVector) under the shortened name that the
// app's compiled Java uses; the real class implements it. b_2 is the type of its Companion and k the Companion.
package u1;

public interface d_2 {
    interface b_2 {
    }

    androidx.compose.ui.graphics.vector.ImageVector.Companion k = androidx.compose.ui.graphics.vector.ImageVector.Companion;
}
