// Stand-in: Material3's MaterialTheme (androidx.compose.material3.MaterialTheme) under the shortened name that the
// app's compiled Java uses; the real object implements it. a is the object (a(): its colorScheme, c(): its
// typography, the compiled composable getters), b its stability flags.
package o0;

import androidx.compose.runtime.Composer;

public interface f1_2 extends MaterialThemeLetters {
    androidx.compose.material3.MaterialTheme a = androidx.compose.material3.MaterialTheme.INSTANCE;
    int b = 0;
}
