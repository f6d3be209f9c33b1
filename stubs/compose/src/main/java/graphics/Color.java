// Stand-in: Compose's Color (androidx.compose.ui.graphics.Color) under a made-up package that the app's compiled Java
// uses; the real Color and its Companion implement these types.
package graphics;

public interface Color extends p1.Color {
    interface Companion extends p1.Color.Companion {
    }

    androidx.compose.ui.graphics.Color.Companion Companion = androidx.compose.ui.graphics.Color.Companion;
}
