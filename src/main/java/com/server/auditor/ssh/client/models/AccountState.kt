package com.server.auditor.ssh.client.models

/** What the account header shows: no account, a free one on some plan, or a paid one. */
sealed interface AccountState

data object NoAccount : AccountState

data class FreeAccount(val plan: FreePlan) : AccountState

data object PaidAccount : AccountState

/** The free plans: Starter, a Pro trial, or plain free use without a plan name. */
enum class FreePlan {
    Starter,
    ProTrial,
    Free,
}
