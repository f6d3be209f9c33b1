// Stand-in: the shortened name (a: Default) of Compose's Icons.AutoMirrored getter, as a default member of the alias
// k0.a_2.a_3 (kept apart from its fields, so that the object initializes before they do).
package k0;

import androidx.compose.material.icons.Icons;

public interface AutoMirroredLetters {
    default Icons.AutoMirrored.Filled a() {
        return Icons.AutoMirrored.INSTANCE.getDefault();
    }
}
