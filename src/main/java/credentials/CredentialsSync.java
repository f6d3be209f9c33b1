/*
 * Holds five collaborators given once at construction: a credentials builder, an account sync
 * client, a vault API client, account storage and TermiusStorage, each in a final field that is
 * never reassigned.
 */
package credentials;

import account.AccountStorage;
import account.AccountSyncClient;
import account.CredentialsBuilder;
import com.server.auditor.ssh.client.app.TermiusStorage;
import remote.VaultApiClient;

/**
 * Constructed by ServiceModule; holds the clients and stores it is given.
 */
public final class CredentialsSync {

    private final CredentialsBuilder credentials;
    private final AccountSyncClient accountSyncClient;
    private final VaultApiClient vaultClient;
    private final AccountStorage accountStorage;
    private final TermiusStorage termiusStorage;

    /**
     * Arguments are stored by reference without checks, so a null argument stays null in its
     * field.
     */
    public CredentialsSync(CredentialsBuilder credentials, AccountSyncClient accountSyncClient, VaultApiClient vaultClient, AccountStorage accountStorage, TermiusStorage termiusStorage) {
        this.credentials = credentials;
        this.accountSyncClient = accountSyncClient;
        this.vaultClient = vaultClient;
        this.accountStorage = accountStorage;
        this.termiusStorage = termiusStorage;
    }
}
