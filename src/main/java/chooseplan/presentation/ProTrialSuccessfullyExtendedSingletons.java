/*
 * Builds one q_2 at class load through d_2.b, from the done-button instance and its trace key, and
 * returns it from getComposable.
 */
package chooseplan.presentation;

import d1.d_2;

import st.q_2;

public final class ProTrialSuccessfullyExtendedSingletons {
    public static final ProTrialSuccessfullyExtendedSingletons INSTANCE = new ProTrialSuccessfullyExtendedSingletons();

    private static q_2 composable = d_2.b(-1310932375, false, ProTrialSuccessfullyExtendedDoneButton.INSTANCE);

    public final q_2 getComposable() {
        return composable;
    }
}
