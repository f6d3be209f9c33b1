// Stand-in: Compose's KeyboardOptions (androidx.compose.foundation.text.KeyboardOptions) under the shortened name that the app's compiled
// Java uses; the real class implements it, g is its Companion (a: Default).
package e0;

public interface b0_2 {
    interface a_2 {
        default androidx.compose.foundation.text.KeyboardOptions a() {
            return androidx.compose.foundation.text.KeyboardOptions.getDefault();
        }
    }

    androidx.compose.foundation.text.KeyboardOptions.Companion g = androidx.compose.foundation.text.KeyboardOptions.Companion;
}
