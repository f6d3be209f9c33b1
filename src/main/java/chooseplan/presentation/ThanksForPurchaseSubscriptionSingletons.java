/*
 * Builds one q_2 at class load through d_2.b, from the done-button instance and the trace key it
 * shares, and returns it from getComposable.
 */
package chooseplan.presentation;

import d1.d_2;

import st.q_2;

public final class ThanksForPurchaseSubscriptionSingletons {
    public static final ThanksForPurchaseSubscriptionSingletons INSTANCE = new ThanksForPurchaseSubscriptionSingletons();

    private static q_2 composable = d_2.b(-1582891513, false, ThanksForPurchaseSubscriptionButton.INSTANCE);

    public final q_2 getComposable() {
        return composable;
    }
}
