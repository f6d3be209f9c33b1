// Stand-in: Compose's FocusState (androidx.compose.ui.focus.FocusState) under a made-up package that the app's compiled
// Java uses; the real interface implements it.
package focusstate;

public interface FocusState extends n1.n_2 {
}
