// Stand-in: Compose's Modifier (androidx.compose.ui.Modifier) under a made-up package that the app's compiled Java
// uses; the real Modifier implements it.
package ui;

public interface Modifier extends i1.Modifier {
    interface Companion extends i1.Modifier.ModifierCompanion {
    }

    interface ModifierCompanion extends Companion {
    }

    androidx.compose.ui.Modifier.Companion Companion = androidx.compose.ui.Modifier.Companion;
    androidx.compose.ui.Modifier.Companion INSTANCE = androidx.compose.ui.Modifier.Companion;
    androidx.compose.ui.Modifier.Companion ModifierCompanion = androidx.compose.ui.Modifier.Companion;
}
