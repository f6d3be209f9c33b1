package com.server.auditor.ssh.client.models

/** Where a team member's invitation stands. */
enum class InvitationStatus {
    PENDING,
}
