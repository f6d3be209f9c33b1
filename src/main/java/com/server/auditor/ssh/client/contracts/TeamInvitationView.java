/*
 * Moxy view contract for inviting team members: it lists invitations with a count, toggles the
 * edit, remove and send controls, drives a progress button and the loading or refresh indicators,
 * and opens an invitation dialog for a named team.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;
import com.server.auditor.ssh.client.widget.ProgressButton;

import java.util.List;

import moxy.MvpView;

public interface TeamInvitationView extends MvpView {

    void showMembers(List<TeamMemberInvitation> teamMemberInvitations, int invitationCount);

    void showNextButton();
    void setButtonState(ProgressButton.ButtonState state);

    void setEditEnabled(boolean isEnabled);
    void setRemoveEnabled(boolean isEnabled);
    void showInvitationDialog(int requestCode, List<TeamMemberInvitation> invitations, String teamName);

    void showInvitation(TeamMemberInvitation invitation);
    void showInvitations();
    void setSendEnabled(boolean isEnabled);

    void hideInvitations();
    void showEmptyInvitations();
    void showCount(int count);
    void setLoadingVisible(boolean show);

    void setRefreshing(boolean refresh);

}
