package vault

import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity

/** Where the team-vault set-up flow that an editor starts begins. */
typealias VaultFlowData = NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination
