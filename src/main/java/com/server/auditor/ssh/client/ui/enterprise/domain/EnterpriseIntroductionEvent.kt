package com.server.auditor.ssh.client.ui.enterprise.domain

/** What happened to the enterprise "continue on desktop" introduction. */
sealed interface EnterpriseIntroductionEvent {

    /** How the introduction ended: Dismissed keeps it shown, the others close it. */
    sealed interface Action : EnterpriseIntroductionEvent {
        data object Dismissed : Action
        data object Completed : Action
        data object Skipped : Action
        data object Closed : Action
    }
}
