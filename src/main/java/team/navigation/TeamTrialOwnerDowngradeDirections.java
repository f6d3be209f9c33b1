/*
 * Creates a new argument-free ActionOnlyNavDirections on each call, for the
 * action_teamTrialOwnerAwaitingDowngradeScreen_to_teamTrialOwnerAwaitingDowngradeOopsScreen
 * navigation action.
 */
package team.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class TeamTrialOwnerDowngradeDirections {
    public static NavDirections create() {
        return new ActionOnlyNavDirections(R.id.action_teamTrialOwnerAwaitingDowngradeScreen_to_teamTrialOwnerAwaitingDowngradeOopsScreen);
    }
}
