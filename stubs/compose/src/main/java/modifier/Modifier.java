// Stand-in: Compose's Modifier (androidx.compose.ui.Modifier) under a made-up package that the app's compiled Java
// uses; the real Modifier (and its companion, the empty modifier) implements it.
package modifier;

public interface Modifier extends ui.Modifier {
    interface Companion extends ui.Modifier.ModifierCompanion {
    }

    androidx.compose.ui.Modifier.Companion Companion = androidx.compose.ui.Modifier.Companion;
}
