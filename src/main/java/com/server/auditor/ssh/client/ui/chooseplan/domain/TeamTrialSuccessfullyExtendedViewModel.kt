package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import java.util.Calendar

/** The team trial was extended (the extensionCount-th time) until extendedUntilDate. */
class TeamTrialSuccessfullyExtendedViewModel(
    val extensionCount: Int,
    val extendedUntilDate: Calendar,
) : ViewModel()
