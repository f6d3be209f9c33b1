package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * Shows how many team members are online, in the team header row (team_member_item.xml).
 */
public class TeamOnlineView extends TextView {

    public TeamOnlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTeamOnlineList(List<?> teamOnlineList) {
        int count = teamOnlineList == null ? 0 : teamOnlineList.size();
        setText(count + " online");
    }
}
