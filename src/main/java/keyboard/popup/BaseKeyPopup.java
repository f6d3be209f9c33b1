package keyboard.popup;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A popup of extra keys: a grid inflated from a layout whose root is a GridView, in a focusable
 * PopupWindow of a given size. Subclasses fill the grid and choose where it shows.
 */
public abstract class BaseKeyPopup {
    protected final Context context;
    protected final float density;
    protected final Point position = new Point();
    protected List keys;
    protected GridView gridView;
    protected PopupWindow popupWindow;

    protected BaseKeyPopup(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** Inflates layoutId as the grid and makes the popup width x height pixels. */
    protected void setSize(int width, int height, int layoutId) {
        gridView = (GridView) LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(gridView, width, height, true);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
