package vault;

import app.vault.selector.VaultMoveResult;

/** Stand-in: the vault move's result (app.vault.selector.VaultMoveResult) under the name the port-forwarding list takes it by. */
public final class MoveResult {
    private final VaultMoveResult result;

    public MoveResult(VaultMoveResult result) {
        this.result = result;
    }

    public VaultMoveResult getResult() {
        return result;
    }
}
