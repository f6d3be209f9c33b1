package attrs;

import androidx.compose.runtime.Composer;

import app.common.AttrColors;

/** resolveColor: the Compose color of a theme attribute, under the name some screens call (see AttrColors). */
public final class ThemeAttrsKt {
    private ThemeAttrsKt() {
    }

    public static long resolveColor(int attr, Composer composer, int changed) {
        return AttrColors.colorFromAttr(attr, composer, changed);
    }
}
