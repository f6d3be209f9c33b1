// Stand-in: Compose's ContentDrawScope (androidx.compose.ui.graphics.drawscope) under the shortened name that the app's
// compiled Java uses; the real interface implements it.
package r1;

public interface c_2 {
    /** drawContent under its shortened name; nothing is drawn here. */
    default void S1() {
    }
}
