package vaultconflicts;

import rp.ConflictsResult;

/** Stand-in: the conflicts a vault move ran into (rp.ConflictsResult) under the name the port-forwarding list takes them by. */
public final class ConflictsInfo {
    private final ConflictsResult result;

    public ConflictsInfo(ConflictsResult result) {
        this.result = result;
    }

    public ConflictsResult getResult() {
        return result;
    }
}
