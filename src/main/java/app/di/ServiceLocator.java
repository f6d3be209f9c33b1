/*
 * Holds one app-wide instance that hands out a clipboard repository, created on first request, and
 * a vault state repository, created with the instance; each getter returns the same object on
 * every call.
 */
package app.di;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.help.ClipBoardRepository;

import app.history.VaultStateRepository;

/** The app-wide objects that screens built without injection reach: the clipboard and the vault state. */
public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    private ClipBoardRepository clipboardManager;
    private final VaultStateRepository vaultStateRepository = new VaultStateRepository();

    private ServiceLocator() {
    }

    /**
     * Synchronized so that concurrent first calls build only one repository; the application
     * context is read on the first request rather than when the instance is created.
     */
    public synchronized ClipBoardRepository getClipboardManager() {
        if (clipboardManager == null) {
            clipboardManager = new ClipBoardRepository(TermiusApplication.getAppContext());
        }
        return clipboardManager;
    }

    public VaultStateRepository getVaultStateRepository() {
        return vaultStateRepository;
    }
}
