package app.common;

import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwner;

import com.server.auditor.ssh.client.R;

import java.util.Collections;
import java.util.List;

import app.keychain.KeyListAdapter;

/**
 * Fits the keychain's selection menu to what is selected: Edit only for one identity or key, and
 * the vault actions not for biometric keys (view type 3), whose private part stays in this device's
 * keystore. Then hands the fitted menu on.
 */
public final class ActionMenuHelper {

    private List<KeyListAdapter.ListItem> containers = Collections.emptyList();

    public void setContainers(List<KeyListAdapter.ListItem> containers) {
        this.containers = containers;
    }

    public void bind(LifecycleOwner owner, Menu menu, List<Integer> selectedPositions, Runnable onMenuReady) {
        boolean hasBiometricKey = false;
        for (int position : selectedPositions) {
            if (position >= 0 && position < containers.size() && containers.get(position).getViewType() == 3) {
                hasBiometricKey = true;
            }
        }
        boolean singleEditable = selectedPositions.size() == 1 && selectedPositions.get(0) < containers.size()
                && containers.get(selectedPositions.get(0)).getViewType() != 2;
        setVisible(menu, R.id.edit, singleEditable);
        setVisible(menu, R.id.move_to_vault, !hasBiometricKey);
        setVisible(menu, R.id.copy_to_vault, !hasBiometricKey);
        onMenuReady.run();
    }

    private static void setVisible(Menu menu, int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
