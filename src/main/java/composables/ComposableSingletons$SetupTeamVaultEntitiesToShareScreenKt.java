package composables;

import kotlin.jvm.functions.Function3;

/** The shared composable lambdas of the team vault set-up's sharing step: the gap that ends its list. */
public final class ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt {
    public static final ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt INSTANCE = new ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt();

    private ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt() {
    }

    public final Function3 getLambda() {
        return SetupTeamVaultEntitiesToShareComposables.INSTANCE.getListEnd();
    }
}
