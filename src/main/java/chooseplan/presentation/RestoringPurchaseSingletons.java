/*
 * Creates one q_2 at class load through d_2.b from RestoringPurchaseContent.INSTANCE and its trace
 * key; getComposable returns it.
 */
package chooseplan.presentation;

import d1.d_2;

import st.q_2;

public final class RestoringPurchaseSingletons {
    public static final RestoringPurchaseSingletons INSTANCE = new RestoringPurchaseSingletons();

    private static q_2 composable = d_2.b(262882610, false, RestoringPurchaseContent.INSTANCE);

    public final q_2 getComposable() {
        return composable;
    }
}
