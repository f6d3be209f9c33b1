// Stand-in: the shortened names (letters) of Material3's TopAppBarDefaults members, as default members of the alias o0.h3_2
// (kept apart from the fields, so that the object initializes before they do).
package o0;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.TopAppBarColors;

/**
 * Routes j and topAppBarColors through g, which alone calls colorsRaw on the TopAppBarDefaults
 * object with every argument unchanged, so a change to g changes all three.
 */
public interface TopAppBarDefaultsLetters {
    default TopAppBarColors g(long containerColor, long scrolledContainerColor, long navigationIconContentColor, long titleContentColor,
                              long actionIconContentColor, Composer composer, int changed, int defaults) {
        return androidx.compose.material3.TopAppBarDefaults.INSTANCE.colorsRaw(containerColor, scrolledContainerColor, navigationIconContentColor,
            titleContentColor, actionIconContentColor, composer, changed, defaults);
    }

    default TopAppBarColors j(long containerColor, long scrolledContainerColor, long navigationIconContentColor, long titleContentColor,
                              long actionIconContentColor, Composer composer, int changed, int defaults) {
        return g(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor, composer, changed, defaults);
    }

    default TopAppBarColors topAppBarColors(long containerColor, long scrolledContainerColor, long navigationIconContentColor, long titleContentColor,
                                            long actionIconContentColor, Composer composer, int changed, int defaults) {
        return g(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor, composer, changed, defaults);
    }
}
