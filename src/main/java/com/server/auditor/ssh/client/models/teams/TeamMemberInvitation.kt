package com.server.auditor.ssh.client.models.teams

import java.io.Serializable

/** A colleague to invite to a new team, by e-mail. */
data class TeamMemberInvitation(val email: String) : Serializable
