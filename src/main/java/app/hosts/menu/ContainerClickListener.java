/*
 * Callbacks for taps, long presses and touches on containers, identified by list position, each
 * receiving an ItemCheckListener.
 */
package app.hosts.menu;

import android.graphics.Point;

public interface ContainerClickListener {
    void onContainerClick(int position, ItemCheckListener itemListener);

    boolean onContainerLongClick(int position, ItemCheckListener itemListener);

    boolean onContainerTouch(int position, Point location, ItemCheckListener itemListener);
}
