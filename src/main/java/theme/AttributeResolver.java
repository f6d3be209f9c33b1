package theme;

import android.content.Context;
import android.util.TypedValue;

/** Reads values of the current theme's attributes. */
public final class AttributeResolver {
    private AttributeResolver() {
    }

    /** The boolean a theme attribute holds, or defaultValue when the theme does not set it. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
