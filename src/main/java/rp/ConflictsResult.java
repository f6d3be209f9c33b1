package rp;

import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;

import java.util.List;

/**
 * The conflicts that stop entities from moving to another vault as they are (see
 * vp.ChainHostsCopier); empty when the move can go ahead.
 */
public final class ConflictsResult {

    private final List<ConflictsArgData> conflicts;

    public ConflictsResult(List<ConflictsArgData> conflicts) {
        this.conflicts = conflicts;
    }

    public List<ConflictsArgData> getConflicts() {
        return conflicts;
    }

    public boolean isEmpty() {
        return conflicts.isEmpty();
    }
}
