package conflictcheck;

import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;

import app.history.ConflictsChecker;

/** Stand-in: alias of app.history.ConflictsChecker under the names the port-forwarding list calls. */
public final class ConflictChecker {
    private final ConflictsChecker checker = new ConflictsChecker();

    public boolean hasPFConflicts(ConflictsArgData[] conflicts) {
        return checker.hasPfConflicts(conflicts);
    }
}
