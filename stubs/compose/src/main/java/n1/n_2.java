// Stand-in: Compose's FocusState (androidx.compose.ui.focus.FocusState) under the shortened name that the app's
// compiled Java uses; the real interface implements it.
package n1;

public interface n_2 {
    boolean isFocused();

    boolean getHasFocus();

    boolean isCaptured();
}
