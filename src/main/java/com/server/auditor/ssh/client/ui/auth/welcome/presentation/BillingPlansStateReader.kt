package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.runtime.State
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel.BillingPlansState

/** The billing plans' state as it is now (read at the moment of the call). */
internal fun State<BillingPlansState>.readBillingPlansState(): BillingPlansState = value
