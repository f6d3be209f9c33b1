/*
 * Builds one q_2 at class load through d_2.b from TeamDeactivationProgressContent.INSTANCE and its
 * trace key, and returns it from getComposable.
 */
package chooseplan.presentation;

import d1.d_2;

import st.q_2;

public final class TeamDeactivationProgressSingletons {
    public static final TeamDeactivationProgressSingletons INSTANCE = new TeamDeactivationProgressSingletons();

    private static q_2 composable = d_2.b(-1541273731, false, TeamDeactivationProgressContent.INSTANCE);

    public final q_2 getComposable() {
        return composable;
    }
}
