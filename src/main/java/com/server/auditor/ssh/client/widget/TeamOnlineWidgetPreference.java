package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import java.util.List;

/** The "team online" entry of the settings: how many team members are online now. */
public class TeamOnlineWidgetPreference extends Preference {

    public TeamOnlineWidgetPreference(Context context) {
        super(context);
    }

    public TeamOnlineWidgetPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTeamMembers(List<?> members) {
        setSummary((members == null ? 0 : members.size()) + " online");
    }
}
