/*
 * Turns up to three menu entries (move to vault, add host, remove) into option item data. The
 * order is fixed, and any entry for which findVisibleMenuItem returns nothing is skipped.
 */
package app.hosts;

import android.content.Context;
import android.view.Menu;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItemsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class HostMenuItems {

    /**
     * Each label is resolved from string resources before its lookup. The result holds 0 to 3
     * items, and its order is the order of the add calls below.
     */
    public static final List createMenuItems(Context context, Menu menu) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(menu, "menu");
        ArrayList items = new ArrayList();

        String moveToVault = context.getString(R.string.move_to_vault_option);
        Intrinsics.checkNotNullExpressionValue(moveToVault, "getString(...)");
        MenuItem2.OptionsItemData moveToVaultItem = MenuItemsKt.findVisibleMenuItem(
                menu, R.id.move_to_vault, moveToVault, R.drawable.ic_move_to_vault
        );
        // A null result leaves this entry out of the list rather than leaving a gap.
        if (moveToVaultItem != null) {
            items.add(moveToVaultItem);
        }

        String addHost = context.getString(R.string.add_host);
        Intrinsics.checkNotNullExpressionValue(addHost, "getString(...)");
        MenuItem2.OptionsItemData addHostItem = MenuItemsKt.findVisibleMenuItem(
                menu, R.id.add_to_host, addHost, R.drawable.ic_add_menu_white
        );
        if (addHostItem != null) {
            items.add(addHostItem);
        }

        String removeAction = context.getString(R.string.remove);
        Intrinsics.checkNotNullExpressionValue(removeAction, "getString(...)");
        MenuItem2.OptionsItemData removeItem = MenuItemsKt.findVisibleMenuItem(
                menu, R.id.delete, removeAction, R.drawable.ic_remove
        );
        if (removeItem != null) {
            items.add(removeItem);
        }

        return items;
    }
}
