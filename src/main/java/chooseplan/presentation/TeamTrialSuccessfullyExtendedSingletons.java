/*
 * Builds one q_2 at class load through d_2.b from TeamTrialSuccessfullyExtendedButton.INSTANCE and
 * its trace key, and returns it from getComposable.
 */
package chooseplan.presentation;

import d1.d_2;

import st.q_2;

public final class TeamTrialSuccessfullyExtendedSingletons {
    public static final TeamTrialSuccessfullyExtendedSingletons INSTANCE = new TeamTrialSuccessfullyExtendedSingletons();

    private static q_2 composable = d_2.b(680322927, false, TeamTrialSuccessfullyExtendedButton.INSTANCE);

    public final q_2 getComposable() {
        return composable;
    }
}
