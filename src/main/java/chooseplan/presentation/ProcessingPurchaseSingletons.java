/*
 * Creates one q_2 at class load through d_2.b from ProcessingPurchaseContent.INSTANCE and its
 * trace key; getComposable returns it.
 */
package chooseplan.presentation;

import d1.d_2;

import st.q_2;

public final class ProcessingPurchaseSingletons {
    public static final ProcessingPurchaseSingletons INSTANCE = new ProcessingPurchaseSingletons();

    private static q_2 composable = d_2.b(-1593690000, false, ProcessingPurchaseContent.INSTANCE);

    public final q_2 getComposable() {
        return composable;
    }
}
