package common;

import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwner;

import com.server.auditor.ssh.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepares a list's selection menu: options that act on one item only ("Add host") are hidden when
 * several items are selected; then the caller shows the menu.
 */
public final class SelectionHelper {

    private final List<Object> items = new ArrayList<>();

    public void setItems(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void prepareMenu(LifecycleOwner owner, Menu menu, List<Integer> selectedPositions, Runnable onPrepared) {
        MenuItem single = menu.findItem(R.id.add_to_host);
        if (single != null) {
            single.setVisible(selectedPositions.size() == 1);
        }
        onPrepared.run();
    }
}
