/*
 * Builds the two navigation targets of the team-trial progress screen. One is an action-only
 * direction to the oops screen. The other goes to the trial-started screen and carries the granted
 * end date in that screen's own argument bundle.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

import endoftrial.EndOfTrialTeamTrialStartedScreenArgs;

import java.util.Calendar;

/**
 * Where the team-trial progress screen goes: the trial-started screen with the granted date, or
 * the oops screen.
 */
public final class EndOfTrialCreateTeamTrialProgressScreenDirections {

    /**
     * Holds only static factories and is never instantiated.
     */
    private EndOfTrialCreateTeamTrialProgressScreenDirections() { }

    public static ActionToTrialStarted actionToTrialStarted(Calendar grantedUntilDate) {
        return new ActionToTrialStarted(grantedUntilDate);
    }

    /**
     * Carries no arguments; only the action id is used.
     */
    public static NavDirections actionToOops() {
        return new ActionOnlyNavDirections(R.id.action_endOfTrialCreateTeamTrialProgressScreen_to_endOfTrialOopsScreen);
    }

    /**
     * Holds the date as given and turns it into a bundle only when getArguments is called,
     * building a new bundle on each call.
     */
    public static final class ActionToTrialStarted implements NavDirections {
        private final Calendar grantedUntilDate;

        /**
         * Private, so instances come only from actionToTrialStarted.
         */
        private ActionToTrialStarted(Calendar grantedUntilDate) {
            this.grantedUntilDate = grantedUntilDate;
        }

        @Override
        public int getActionId() {
            return R.id.action_endOfTrialCreateTeamTrialProgressScreen_to_endOfTrialTeamTrialStartedScreen;
        }

        @Override
        public Bundle getArguments() {
            return new EndOfTrialTeamTrialStartedScreenArgs(grantedUntilDate).toBundle();
        }
    }
}
