package common;

import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwner;

import com.server.auditor.ssh.client.R;
import com.valmenex.termius.libtermius.wrappers.SessionManager;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import talratra.PortForwardingAdapter.ContainerItem;

/**
 * Fits the port-forwarding selection menu to what is selected: Connect only while some selected
 * rule is stopped, Close only while some runs, Edit only for one rule. Then hands the fitted menu on.
 */
public final class ContextMenuHelper {

    private List<ContainerItem> containers = Collections.emptyList();

    public void setContainers(List<ContainerItem> containers) {
        this.containers = containers;
    }

    public void prepareMenu(LifecycleOwner owner, Menu menu, List<Integer> checkedPositions, Function0<?> onMenuReady) {
        List<Integer> running = SessionManager.getInstance().getPFSessionsIds();
        boolean anyRunning = false;
        boolean anyStopped = false;
        for (int position : checkedPositions) {
            if (position < 0 || position >= containers.size()) {
                continue;
            }
            if (running.contains((int) containers.get(position).item.getId())) {
                anyRunning = true;
            } else {
                anyStopped = true;
            }
        }
        setVisible(menu, R.id.connect, anyStopped);
        setVisible(menu, R.id.close, anyRunning);
        setVisible(menu, R.id.edit, checkedPositions.size() == 1);
        onMenuReady.invoke();
    }

    private static void setVisible(Menu menu, int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
