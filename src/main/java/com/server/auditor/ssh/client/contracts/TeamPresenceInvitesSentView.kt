package com.server.auditor.ssh.client.contracts

import moxy.MvpView

/** The team presence "invites sent" screen: loading, then the sent invites. */
interface TeamPresenceInvitesSentView : MvpView {
    fun showLoading()

    fun showInvitesSent()
}
