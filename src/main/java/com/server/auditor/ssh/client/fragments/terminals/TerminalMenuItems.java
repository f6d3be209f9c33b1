/*
 * Turns the visible entries of an Android Menu into options data for a compose menu, one entry per
 * menu id, each with its label string and icon.
 */
package com.server.auditor.ssh.client.fragments.terminals;

import android.content.Context;
import android.view.Menu;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItemsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the options list from the menu, in a fixed order: add host, connect, close connection,
 * delete (closes the selected connections) and close all.
 */
public abstract class TerminalMenuItems {

    /**
     * Each id for which findVisibleMenuItem returns null is left out, so the list holds zero to
     * five items with no gaps, in the order given above.
     */
    public static final List createMenuItems(Context context, Menu menu) {
        ArrayList items = new ArrayList();
        String string = context.getString(R.string.add_host);
        MenuItem2.OptionsItemData optionsItemData = MenuItemsKt.findVisibleMenuItem(menu, R.id.add_to_host, string, R.drawable.ic_add_menu_white);
        if (optionsItemData != null) {
            items.add(optionsItemData);
        }
        
        String str = context.getString(R.string.connect);
        MenuItem2.OptionsItemData optionsItemData2 = MenuItemsKt.findVisibleMenuItem(menu, R.id.connect, str, R.drawable.ic_connect);
        if (optionsItemData2 != null) {
            items.add(optionsItemData2);
        }

        String str2 = context.getString(R.string.close_connection);
        MenuItem2.OptionsItemData optionsItemData3 = MenuItemsKt.findVisibleMenuItem(menu, R.id.close_connection, str2, R.drawable.ic_disconnect);
        if (optionsItemData3 != null) {
            items.add(optionsItemData3);
        }

        MenuItem2.OptionsItemData deleteItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.delete, context.getString(R.string.delete), R.drawable.ic_remove);
        if (deleteItem != null) {
            items.add(deleteItem);
        }

        // Close all uses the same circled-close icon as the close button on the terminal cards.
        MenuItem2.OptionsItemData closeAllItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.close_all_connections, context.getString(R.string.close_all_connection), R.drawable.ic_circled_close);
        if (closeAllItem != null) {
            items.add(closeAllItem);
        }
        
        return items;
    }
    
}
