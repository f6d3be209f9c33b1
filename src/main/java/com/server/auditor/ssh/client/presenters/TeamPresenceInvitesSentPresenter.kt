/*
 * Lists the team's members and sent invites. On first attach it shows loading and logs a screen
 * view. loadInvitesSent then asks the sync helper for the members list, and in the callback it
 * maps each JSON member into a list item placed after a section header.
 */
package com.server.auditor.ssh.client.presenters

import analytics.Analytics
import app.di.AppComponents
import app.history.AccountLabelHelper
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.TeamPresenceInvitesSentView
import com.server.auditor.ssh.client.models.InvitationStatus
import com.server.auditor.ssh.client.models.TeamMemberItem
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import moxy.MvpPresenter
import moxy.presenterScope

class TeamPresenceInvitesSentPresenter(
    
) : MvpPresenter<TeamPresenceInvitesSentView>() {

    private val analytics = Analytics.getInstance()

    /** The team's members and invites as the server holds them, after the invite row. */
    fun loadInvitesSent() {
        AppComponents.get().syncServiceHelper.requestTeamMembersList(true) { members ->
            presenterScope.launch {
                // The header always comes first, so an empty response still yields a list with one
                // item.
                viewState.showInvitesSent(listOf<TeamMemberItem>(TeamMemberItem.SectionHeaderItem) + members.map(::toMemberItem))
            }
        }
    }

    private fun toMemberItem(member: JsonElement): TeamMemberItem {
        // getValue throws when a member has no email key, while status is optional.
        val email = member.jsonObject.getValue("email").jsonPrimitive.content
        // A missing status gives null, which does not equal "invited", so such a member gets no
        // PENDING status.
        val invited = member.jsonObject["status"]?.jsonPrimitive?.content == "invited"
        return TeamMemberItem.MemberItem(
            "", email, AccountLabelHelper().getInitials(email, ""), null, R.drawable.ic_identity_circle, false,
            if (invited) InvitationStatus.PENDING else null,
        )
    }

    fun onInvitesSentUpdated() {
        // Nothing to do here.
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        analytics.logScreenView()
    }

}
