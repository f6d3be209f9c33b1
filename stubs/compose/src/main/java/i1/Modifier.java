// Stand-in: Compose's Modifier (androidx.compose.ui.Modifier) under a second shortened name that the app's compiled
// Java uses; the real Modifier implements it.
package i1;

public interface Modifier extends l_2 {
    interface Companion extends l_2.a_2 {
    }

    interface a_2 extends Companion {
    }

    interface ModifierCompanion extends a_2 {
    }

    androidx.compose.ui.Modifier.Companion Companion = androidx.compose.ui.Modifier.Companion;
    androidx.compose.ui.Modifier.Companion ModifierCompanion = androidx.compose.ui.Modifier.Companion;
}
