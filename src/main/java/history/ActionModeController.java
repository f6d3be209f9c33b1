/*
 * Tracks whether a contextual action mode is open and announces it on the event bus. Opening
 * optionally inflates a menu and posts an ActionModeEvent with false; finishing posts one with
 * true.
 */
package history;

import android.view.Menu;

import androidx.appcompat.view.ActionMode;

import app.common.EventBus;

import jh.ActionModeEvent;

public class ActionModeController {

    private boolean active = false;

    public void inflateActionMode(ActionMode actionMode, Menu menu, int menuId) {
        active = true;
        // A menu id of 0 means the mode opens with no menu items, but the flag and event still
        // apply.
        if (menuId != 0) {
            actionMode.getMenuInflater().inflate(menuId, menu);
        }
        EventBus.getInstance().post(new ActionModeEvent(false));
    }

    public void finishActionMode() {
        EventBus.getInstance().post(new ActionModeEvent(true));
        active = false;
    }
}
