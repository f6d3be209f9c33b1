package display;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/**
 * The window insets of the activity a context belongs to, as rectangles of inset sizes (left, top, right, bottom).
 * Null for a context of no activity, or before its window is attached.
 */
public final class DisplayInsets {
    private DisplayInsets() {
    }

    /** The system window insets: the status and navigation bars and the soft keyboard where shown. */
    public static Rect getVisibleInsets(Context context) {
        WindowInsets insets = insets(context);
        return insets == null ? null : new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    /** The stable insets: the system bars alone, whatever else the window shows. */
    public static Rect getStableInsets(Context context) {
        WindowInsets insets = insets(context);
        return insets == null ? null : new Rect(insets.getStableInsetLeft(), insets.getStableInsetTop(),
                insets.getStableInsetRight(), insets.getStableInsetBottom());
    }

    private static WindowInsets insets(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || ((Activity) context).getWindow() == null) {
            return null;
        }
        View decor = ((Activity) context).getWindow().peekDecorView();
        return decor == null ? null : decor.getRootWindowInsets();
    }
}
