/*
 * Returns a MenuItem2.OptionsItemData only if the menu holds a visible item with the given id, and
 * null otherwise. The menu item serves only as that check, because the data is built from the id,
 * text and icon passed in. The $default variant clears the icon when mask bit 4 is set, and
 * createItem and createItemWithDefaults forward to these two.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class MenuItemsKt {

    public static final MenuItem2.OptionsItemData findVisibleMenuItem(
            Menu menu, int id, String text, Integer icon
    ) {
        MenuItem visibleItem;
        Intrinsics.checkNotNullParameter(menu, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        MenuItem item = menu.findItem(id);
        if (item != null && item.isVisible()) {
            visibleItem = item;
        } else {
            visibleItem = null;
        }
        if (visibleItem != null) {
            return new MenuItem2.OptionsItemData(id, text, icon);
        }
        return null;
    }

    public static MenuItem2.OptionsItemData findVisibleMenuItem$default(Menu menu, int id, String text, Integer icon, int mask, Object marker) {
        // For example, mask 4 with icon 7 yields data with a null icon, while mask 0 keeps 7.
        if ((mask & 4) != 0) {
            icon = null;
        }
        return findVisibleMenuItem(menu, id, text, icon);
    }

    /** The same as findVisibleMenuItem, under the name the snippets context menu calls. */
    public static MenuItem2.OptionsItemData createItem(Menu menu, int id, String text, Integer icon) {
        return findVisibleMenuItem(menu, id, text, icon);
    }

    public static MenuItem2.OptionsItemData createItemWithDefaults(Menu menu, int id, String text, Integer icon,
            int mask, Object marker) {
        return findVisibleMenuItem$default(menu, id, text, icon, mask, marker);
    }
}
