// Stand-in: Material3's TopAppBarDefaults (androidx.compose.material3.TopAppBarDefaults) under the shortened name that
// the app's compiled Java uses; the real object implements it. a_5 is the object, g its stability flags; g() and j()
// are its compiled topAppBarColors (colours as longs, then the composer, changed flags and the defaults mask).
package o0;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.TopAppBarColors;

public interface h3_2 extends TopAppBarDefaultsLetters {
    androidx.compose.material3.TopAppBarDefaults a_5 = androidx.compose.material3.TopAppBarDefaults.INSTANCE;
    int g = 0;
}
