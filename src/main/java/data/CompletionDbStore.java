package data;

import com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter;

/**
 * Constructed by ServiceModule; holds the completion adapter it is given.
 */
public final class CompletionDbStore {

    private final CompletionDBAdapter completionAdapter;

    public CompletionDbStore(CompletionDBAdapter completionAdapter) {
        this.completionAdapter = completionAdapter;
    }
}
