package app.history;

/**
 * The vault state that list screens share; the keychain list holds the app's one instance
 * (ServiceLocator.getVaultStateRepository()) and asks nothing of it yet.
 */
public final class VaultStateRepository {
}
