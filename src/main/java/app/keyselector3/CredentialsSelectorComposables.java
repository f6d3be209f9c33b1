/*
 * Holds five composable lambda wrappers that are built once when the class loads. Each wraps a
 * singleton implementation and uses the same integer key that the implementation passes to
 * traceEventStart. Two of the wrappers are exposed through getters.
 */
package app.keyselector3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CredentialsSelectorComposables {
    public static final CredentialsSelectorComposables INSTANCE = new CredentialsSelectorComposables();
    /**
     * The false argument creates the wrapper untracked. The key -1840057415 matches
     * HeaderItemLambda's trace event.
     */
    private static Function3 headerItemLambda = ComposableLambdaKt.composableLambdaInstance(-1840057415, false, HeaderItemLambda.INSTANCE);

    private static Function3 spacerItemLambda = ComposableLambdaKt.composableLambdaInstance(1409825890, false, SpacerItemLambda.INSTANCE);

    private static Function2 noCompanyListLambda = ComposableLambdaKt.composableLambdaInstance(-1844418891, false, NoCompanyListLambda.INSTANCE);

    private static Function2 emptyListLambda = ComposableLambdaKt.composableLambdaInstance(-1681468555, false, EmptyListLambda.INSTANCE);

    private static Function2 companyListLambda = ComposableLambdaKt.composableLambdaInstance(-1198908442, false, CompanyListLambda.INSTANCE);

    public final Function3 getHeaderItemLambda() {
        return headerItemLambda;
    }

    public final Function3 getSpacerItemLambda() {
        return spacerItemLambda;
    }

}
