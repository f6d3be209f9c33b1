/*
 * Builds the top bar options from a Menu by asking MenuItemsKt.findVisibleMenuItem for each known
 * id with its title and icon, and keeping only non-null results. Connect, close and edit come
 * first. A divider is added only before a vault group that has at least one item, and another only
 * before a present remove item.
 */
package grid;

import android.content.Context;
import android.view.Menu;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItemsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The port-forwarding selection menu's visible items as top bar options, in the menu's order:
 * connect, close and edit, the vault section behind a divider, then remove behind a divider.
 * An item the menu hides is left out.
 */
public final class MenuActions {
    private MenuActions() {
    }

    public static List fromMenu(Context context, Menu menu) {
        ArrayList mainActions = new ArrayList();
        add(mainActions, MenuItemsKt.findVisibleMenuItem(menu, R.id.connect, context.getString(R.string.connect), Integer.valueOf(R.drawable.ic_connect)));
        add(mainActions, MenuItemsKt.findVisibleMenuItem(menu, R.id.close, context.getString(R.string.close), Integer.valueOf(R.drawable.ic_disconnect)));
        add(mainActions, MenuItemsKt.findVisibleMenuItem$default(menu, R.id.edit, context.getString(R.string.edit), null, 4, null));
        ArrayList vaultActions = new ArrayList();
        add(vaultActions, MenuItemsKt.findVisibleMenuItem(menu, R.id.move_to_vault, context.getString(R.string.move_to_vault_option), Integer.valueOf(R.drawable.ic_move_to_vault)));
        add(vaultActions, MenuItemsKt.findVisibleMenuItem(menu, R.id.copy_to_vault, context.getString(R.string.copy_to_vault_option), Integer.valueOf(R.drawable.copy_vault_action_icon)));
        // With move and copy both hidden, the vault group adds nothing, not even a divider. With
        // only remove visible, the list is [Divider, remove].
        if (!vaultActions.isEmpty()) {
            mainActions.add(MenuItem2.Divider.INSTANCE);
            mainActions.addAll(vaultActions);
        }
        MenuItem2.OptionsItemData removeItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.delete, context.getString(R.string.remove), Integer.valueOf(R.drawable.ic_remove));
        if (removeItem != null) {
            mainActions.add(MenuItem2.Divider.INSTANCE);
            mainActions.add(removeItem);
        }
        return mainActions;
    }

    /**
     * Drops a null item so that hidden menu entries never reach the list.
     */
    private static void add(List actions, MenuItem2.OptionsItemData item) {
        if (item != null) {
            actions.add(item);
        }
    }
}
