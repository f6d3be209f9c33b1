package com.server.auditor.ssh.client.models

import java.io.Serializable

/** What the user chose to do when a team trial ended. */
sealed class EndOfTeamTrialTargetAction : Serializable {

    data object DowngradeToStarterPlan : EndOfTeamTrialTargetAction()

    data object DowngradeToProPlan : EndOfTeamTrialTargetAction()

    data object BuyProMonthlyPlan : EndOfTeamTrialTargetAction()

    data object BuyProYearlyPlan : EndOfTeamTrialTargetAction()
}
