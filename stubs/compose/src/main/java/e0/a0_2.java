// Stand-in: Compose's KeyboardActions (androidx.compose.foundation.text.KeyboardActions) under the shortened name that the app's compiled
// Java uses; the real class implements it, g is its Companion (a: Default).
package e0;

public interface a0_2 {
    interface a_2 {
        default androidx.compose.foundation.text.KeyboardActions a() {
            return androidx.compose.foundation.text.KeyboardActions.getDefault();
        }
    }

    androidx.compose.foundation.text.KeyboardActions.Companion g = androidx.compose.foundation.text.KeyboardActions.Companion;
}
