package grid;

import android.content.Context;
import android.view.Menu;

import java.util.List;

import app.hosts.menu.IdentityMenuActions;

/** Stand-in: alias of app.hosts.menu.IdentityMenuActions (a menu's visible items as top bar options) under the name the port-forwarding list calls it by. */
public final class MenuActions {
    private MenuActions() {
    }

    public static List fromMenu(Context context, Menu menu) {
        return IdentityMenuActions.buildIdentityMenuItems(context, menu);
    }
}
