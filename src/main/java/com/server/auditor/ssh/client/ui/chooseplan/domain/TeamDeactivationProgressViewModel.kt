package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction

/** The team is being deactivated for the user's choice at the end of the team trial. */
class TeamDeactivationProgressViewModel(
    val teamTrialTargetAction: EndOfTeamTrialTargetAction,
) : ViewModel()
