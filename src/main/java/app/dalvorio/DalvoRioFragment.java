package app.dalvorio;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import com.server.auditor.ssh.client.models.Host;

import java.util.List;

import hostconfig.SshPropertiesResolver;
import app.hosts.menu.ContainerItem;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.HostItem;
import app.hosts.menu.ItemCheckListener;

/**
 * Host list used as a picker: tapping a group opens it, tapping a host
 * reports it to the {@link HostSelectListener}.
 */
public class DalvoRioFragment extends HostsRecyclerFragment {

    /**
     * Receives the host the user tapped, after its SSH properties have been resolved.
     */
    public interface HostSelectListener {
        void onHostSelected(Host host);
    }

    private HostSelectListener hostSelectListener;

    /**
     * The picker shows no floating add button.
     */
    protected boolean hideFloatingButton() {
        return true;
    }

    /**
     * Group rows open the group and host rows finish the pick. Rows of any other type do nothing.
     */
    @Override
    public void onContainerClick(int position, ItemCheckListener listener) {
        ContainerItem item = getViewModel().getFilteredContainers().get(position);
        // type 1 is a group, type 0 is a host
        if (item.getType() == 1) {
            openGroup(((GroupContainer) item).getGroup().getIdInDatabase());
            return;
        }
        if (item.getType() == 0) {
            // Resets the browsed group before the host is reported.
            getViewModel().setCurrentGroupId(null);
            Host host = ((HostItem) item).getHost();
            // Runs before the listener so the listener gets the host after resolution.
            SshPropertiesResolver.resolveHost(host);
            // setHostSelectListener must have been called before a host row can be tapped.
            hostSelectListener.onHostSelected(host);
        }
    }

    /**
     * Long presses are left unhandled in the picker.
     */
    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener listener) {
        return false;
    }

    /**
     * Context clicks are left unhandled as well.
     */
    @Override
    public boolean onContainerTouch(int position, Point point, ItemCheckListener listener) {
        return false;
    }

    /**
     * Group editing does nothing in the picker.
     */
    public void onEditGroup() {
    }

    /**
     * Group details are not shown in the picker.
     */
    public void showGroupDetails(List details) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setHostSelectListener(HostSelectListener hostSelectListener) {
        this.hostSelectListener = hostSelectListener;
    }

    /** The picker draws its host rows the common way whatever the mode; it is kept for the caller. */
    public void setSelectionMode(HostsRecyclerFragment.ListMode selectionMode) {
    }
}
