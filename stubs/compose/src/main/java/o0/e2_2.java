// Stand-in: Material3's TextFieldDefaults (androidx.compose.material3.TextFieldDefaults) under the shortened name that
// the app's compiled Java uses; the real object implements it (a is the object; i its shape, the compiled getter).
package o0;

import androidx.compose.runtime.Composer;

public interface e2_2 extends TextFieldDefaultsLetters {
    androidx.compose.material3.TextFieldDefaults a = androidx.compose.material3.TextFieldDefaults.INSTANCE;
}
