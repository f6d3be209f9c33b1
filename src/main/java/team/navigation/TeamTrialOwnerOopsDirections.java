/*
 * Creates a new argument-free ActionOnlyNavDirections on each call, for the
 * action_teamTrialOwnerAwaitingDowngradeOopsScreen_to_account_logout_flow navigation action.
 */
package team.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class TeamTrialOwnerOopsDirections {
    public static NavDirections create() {
        return new ActionOnlyNavDirections(R.id.action_teamTrialOwnerAwaitingDowngradeOopsScreen_to_account_logout_flow);
    }
}
