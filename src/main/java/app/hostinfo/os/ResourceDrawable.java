/*
 * Loads a drawable resource for a Context and optionally tints it, so callers can keep a resource
 * id and colour and build the image when needed.
 */
package app.hostinfo.os;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceDrawable {
    public final static float[] colorMatrix = {
            1, 1, 1, 0, -511,
            1, 1, 1, 0, -511,
            1, 1, 1, 0, -511,
            0, 0, 0, 0.3f, 0
    };

    private int resId;
    private int tintColor = 0;

    public ResourceDrawable(int resId) {
        this.resId = resId;
    }

    public ResourceDrawable(int resId, int tintColor) {
        this.resId = resId;
        this.tintColor = tintColor;
    }

    public Drawable loadDrawable(Context context) {
        // mutate() gives this instance its own state, so clearing its filter or tinting it leaves
        // other drawables from the same resource unchanged.
        Drawable drawable = context.getResources().getDrawable(resId, context.getTheme()).mutate();
        drawable.clearColorFilter();
        // A tint of 0 means untinted.
        if (tintColor != 0) {
            drawable.setTint(tintColor);
        }
        return drawable;
    }
}
