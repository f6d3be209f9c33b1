// Stand-in: Compose's FocusManager (androidx.compose.ui.focus.FocusManager) under the shortened name that the app's
// compiled Java uses; the real interface implements it. v is the compiled clearFocus "$default".
package n1;

public interface h_2 {
    static void v(Object focusManager, boolean force, int mask, Object marker) {
        ((androidx.compose.ui.focus.FocusManager) focusManager).clearFocus((mask & 1) == 0 && force);
    }
}
