package views;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.server.auditor.ssh.client.app.TermiusApplication;

/** Holds the menu shown in a screen's bottom bar, so that its items can be shown, hidden or enabled. */
public class MenuHelper {
    private Menu menu;

    /** Inflates the bottom bar's menu from this resource, replacing the previous one. */
    public void setMenu(int menuRes) {
        menu = new MenuBuilder(TermiusApplication.getAppContext());
        new MenuInflater(TermiusApplication.getAppContext()).inflate(menuRes, menu);
    }

    /** The item with this id, or null when no menu is set or it has no such item. */
    public MenuItem findItem(int id) {
        return menu == null ? null : menu.findItem(id);
    }
}
