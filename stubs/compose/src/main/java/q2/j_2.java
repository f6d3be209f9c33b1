// Stand-in: Compose's LinkInteractionListener (androidx.compose.ui.text.LinkInteractionListener) under the shortened
// name that the app's compiled Java uses; the real name is a Kotlin typealias of this interface.
package q2;

@FunctionalInterface
public interface j_2 {
    void onClick(i_2 link);
}
