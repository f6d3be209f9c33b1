// Stand-in: Compose's material Icons (androidx.compose.material.icons.Icons) under a second shortened name that the
// app's compiled Java uses; the real objects implement these types.
package k0;

public interface Icons extends a_2 {
    interface AutoMirrored extends a_2.a_3 {
        androidx.compose.material.icons.Icons.AutoMirrored INSTANCE = androidx.compose.material.icons.Icons.AutoMirrored.INSTANCE;
    }

    androidx.compose.material.icons.Icons INSTANCE = androidx.compose.material.icons.Icons.INSTANCE;
}
