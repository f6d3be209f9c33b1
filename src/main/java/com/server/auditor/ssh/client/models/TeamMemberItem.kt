package com.server.auditor.ssh.client.models

import android.net.Uri

/** A row of the team members list: the invite row, a contact to invite, or a member. */
sealed class TeamMemberItem {

    /** The row that offers to invite a colleague. */
    data object SectionHeaderItem : TeamMemberItem()

    data class ContactItem(
        val name: String?,
        val email: String,
        val initials: String,
        val avatarUri: Uri?,
        val avatarResource: Int,
        val isHighlighted: Boolean,
    ) : TeamMemberItem()

    data class MemberItem(
        val name: String?,
        val email: String,
        val initials: String,
        val avatarUri: Uri?,
        val avatarResource: Int,
        val isHighlighted: Boolean,
        /** Null for a member who has joined. */
        val invitationStatus: InvitationStatus?,
    ) : TeamMemberItem()
}
