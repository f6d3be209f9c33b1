package fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.di.AppComponents;
import app.hosts.menu.HostsContainerFragment;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ViewEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the group picker (GroupSelectScreen): the groups and hosts of the level now open,
 * starting at parent_group_id. Opening a group moves the list into it and tells the screen the
 * breadcrumbs of that level (the open group first, the top level's child last), which the
 * screen's save button and back arrow read.
 */
public class GroupSelectListFragment extends HostsContainerFragment {

    /** The level now open (the container's current_group_id argument is the screen's, not this). */
    @Override
    public Long getCurrentGroupId() {
        return getViewModel().getCurrentGroupId();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reportGroupItems(getCurrentGroupId());
        reload();
    }

    @Override
    protected void openGroup(Long groupId) {
        super.openGroup(groupId);
        reportGroupItems(groupId);
    }

    private void reportGroupItems(Long groupId) {
        GroupDBAdapter groups = AppComponents.getInstance().getGroupDBAdapter();
        List<ChainHostItem> items = new ArrayList<>();
        Long id = groupId;
        while (id != null) {
            GroupDBModel group = groups.getItemByLocalId(id);
            if (group == null) {
                break;
            }
            items.add(new ChainHostItem(group.getTitle(), id));
            id = group.getParentGroupId();
        }
        getViewModel().sendFragmentAction(new ViewEvent.GroupItemsLoaded(items, groupId));
    }
}
