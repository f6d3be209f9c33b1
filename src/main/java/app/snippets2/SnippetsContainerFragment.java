package app.snippets2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;

import tags.ItemTag;

/**
 * The group path bar above a host list: "All" and then the open group, each tagged with its
 * ItemTag (-1 for the top level); a tap goes to the click listener. It is at the top level when no
 * group (or -1) is open.
 */
public class SnippetsContainerFragment {
    private final Context context;
    private final LinearLayout bar;
    private final View.OnClickListener clickListener;
    private final GroupDBAdapter groups;
    private Long currentGroupId;

    public SnippetsContainerFragment(Context context, ViewGroup parent, View.OnClickListener clickListener,
                                     GroupDBAdapter groups) {
        this.context = context;
        this.clickListener = clickListener;
        this.groups = groups;
        bar = new LinearLayout(context);
        parent.addView(bar, 0);
        setCurrentGroupId(-1L);
    }

    public void setCurrentGroupId(Long groupId) {
        currentGroupId = groupId;
        bar.removeAllViews();
        addItem("All", -1L);
        if (!isAtRoot()) {
            GroupDBModel group = groups.getItemByLocalId(groupId);
            addItem(group != null ? " / " + group.getTitle() : " / ", groupId);
        }
    }

    public boolean isAtRoot() {
        return currentGroupId == null || currentGroupId == -1L;
    }

    private void addItem(String title, long groupId) {
        TextView item = new TextView(context);
        item.setText(title);
        item.setTag(new ItemTag(groupId));
        item.setOnClickListener(clickListener);
        bar.addView(item);
    }
}
