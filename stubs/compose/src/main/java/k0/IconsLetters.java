// Stand-in: the shortened name (a: Default) of Compose's material Icons getter, as a default member of the alias k0.a_2
// (kept apart from the fields, so that the object initializes before they do).
package k0;

import androidx.compose.material.icons.Icons;

public interface IconsLetters {
    default Icons.Filled a() {
        return Icons.INSTANCE.getDefault();
    }
}
