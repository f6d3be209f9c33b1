package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** Colors of the current View theme, read from theme attributes, for the View-based screens. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /**
     * The color a theme attribute names: a color resource it refers to (the default color of a
     * state list), or its literal color. Transparent when the theme does not set the attribute.
     */
    public static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return Color.TRANSPARENT;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    public static int getColorFromAttr(Context context, int attr) {
        return getColor(context, attr);
    }

    public static int resolveColor(Context context, int attr) {
        return getColor(context, attr);
    }

    public static void applyStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Tints a menu item's icon with the theme's primary text color. */
    public static void tintMenuItem(Context context, MenuItem item) {
        Drawable icon = item.getIcon();
        if (icon == null) {
            return;
        }
        Drawable tinted = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(tinted, getColor(context, android.R.attr.textColorPrimary));
        item.setIcon(tinted);
    }
}
