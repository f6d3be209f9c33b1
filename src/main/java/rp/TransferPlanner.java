/*
 * Builds a plan for a one-entity request by handing that entity and the target vault id to
 * VaultEntityConverter.
 */
package rp;

import java.util.Collections;

import sp.TransferRequest;
import sp.VaultEntityConverter;

/** Works out a transfer's plan from its request. */
public final class TransferPlanner {

    public static final TransferPlanner INSTANCE = new TransferPlanner();

    private TransferPlanner() {
    }

    public TransferPlan plan(TransferRequest request) {
        // The plan holds whatever list the converter returns for the one-element list.
        return new TransferPlan(VaultEntityConverter.INSTANCE.convertForTarget(
                Collections.singletonList(request.getEntity()), request.getTargetVaultId()));
    }
}
