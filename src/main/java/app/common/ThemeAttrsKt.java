package app.common;

import androidx.compose.runtime.Composer;

/** colorAttr: the Compose color of a theme attribute, under the name some screens call (see AttrColors). */
public final class ThemeAttrsKt {
    private ThemeAttrsKt() {
    }

    public static long colorAttr(int attr, Composer composer, int changed) {
        return AttrColors.colorFromAttr(attr, composer, changed);
    }
}
