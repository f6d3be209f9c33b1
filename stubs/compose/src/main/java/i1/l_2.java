// Stand-in: Compose's Modifier (androidx.compose.ui.Modifier) under the shortened name that the app's compiled Java
// uses; the real Modifier implements it, so any modifier value can be kept in a variable of this type.
package i1;

public interface l_2 {
    /** then under its shortened name; the real Modifier gives the body (a default method here would make
     *  Modifier.Companion's initialisation start this interface's, which would then read Companion as null). */
    androidx.compose.ui.Modifier f(l_2 other);

    /** Modifier.Companion's type under its shortened name. */
    interface a_2 extends l_2 {
    }

    /** Modifier.Companion, the empty modifier. */
    androidx.compose.ui.Modifier.Companion a_5 = androidx.compose.ui.Modifier.Companion;
}
