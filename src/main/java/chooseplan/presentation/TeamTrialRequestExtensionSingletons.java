/*
 * Builds one q_2 at class load through d_2.b from TeamTrialRequestExtensionContent.INSTANCE and
 * its trace key, and returns it from getComposable.
 */
package chooseplan.presentation;

import d1.d_2;

import st.q_2;

public final class TeamTrialRequestExtensionSingletons {
    public static final TeamTrialRequestExtensionSingletons INSTANCE = new TeamTrialRequestExtensionSingletons();

    private static q_2 composable = d_2.b(1391777429, false, TeamTrialRequestExtensionContent.INSTANCE);

    public final q_2 getComposable() {
        return composable;
    }
}
