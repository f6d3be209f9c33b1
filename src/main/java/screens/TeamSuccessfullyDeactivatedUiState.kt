package screens

import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction

/** The team-deactivated screen: what the user chose at the end of the team trial. */
data class TeamSuccessfullyDeactivatedUiState(val action: EndOfTeamTrialTargetAction)
