// Stand-in: Compose's Modifier (androidx.compose.ui.Modifier) under the shortened name that the app's compiled Java
// uses; the real Modifier implements it, so any modifier value can be kept in a variable of this type.
package i1;

public interface l_2 {
    /** then under its shortened name. */
    default androidx.compose.ui.Modifier f(l_2 other) {
        return ((androidx.compose.ui.Modifier) this).then((androidx.compose.ui.Modifier) other);
    }

    /** Modifier.Companion's type under its shortened name. */
    interface a_2 extends l_2 {
    }

    /** Modifier.Companion, the empty modifier. */
    androidx.compose.ui.Modifier.Companion a_5 = androidx.compose.ui.Modifier.Companion;
}
