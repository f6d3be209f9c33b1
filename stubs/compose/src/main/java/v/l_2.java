// Stand-in: Compose's MutableInteractionSource (androidx.compose.foundation.interaction) under the shortened name that
// the app's compiled Java uses; the real interface implements it.
package v;

public interface l_2 {
}
