/*
 * Builds one q_2 at class load through d_2.b from TeamSuccessfullyDeactivatedButton.INSTANCE and
 * its trace key, and returns it from getComposable.
 */
package chooseplan.presentation;

import d1.d_2;

import st.q_2;

public final class TeamSuccessfullyDeactivatedSingletons {
    public static final TeamSuccessfullyDeactivatedSingletons INSTANCE = new TeamSuccessfullyDeactivatedSingletons();

    private static q_2 composable = d_2.b(-929743377, false, TeamSuccessfullyDeactivatedButton.INSTANCE);

    public final q_2 getComposable() {
        return composable;
    }
}
