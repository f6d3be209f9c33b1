/*
 * Wraps each of two navigation action ids in an ActionOnlyNavDirections with no arguments. The
 * actions lead from the restoring-purchase screen to the end-of-trial oops screen or to the
 * thanks-for-purchase screen.
 */
package chooseplan.presentation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class RestoringPurchaseDirections {
    public static NavDirections toEndOfTrialOopsAction() {
        return new ActionOnlyNavDirections(R.id.action_restoringPurchaseScreen_to_endOfTrialOopsScreen);
    }

    public static NavDirections toThanksForPurchaseAction() {
        return new ActionOnlyNavDirections(R.id.action_restoringPurchaseScreen_to_thanksForPurchaseSubscriptionScreen);
    }
}
