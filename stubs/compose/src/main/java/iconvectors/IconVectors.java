// Stand-in: a material icon getter (androidx.compose.material.icons.filled.LockKt, Icons.Filled.Lock) under a
// made-up package that the app's compiled Java uses; it hands on to the real one.
package iconvectors;

public final class IconVectors {
    private IconVectors() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector a(androidx.compose.material.icons.Icons.Filled filled) {
        return androidx.compose.material.icons.filled.LockKt.getLock(filled);
    }
}
