/*
 * Groups nested enums whose constants are passed as arguments to the Analytics reporting methods;
 * AnalyticsMapper and VaultResolver choose among several of them from list sizes, labels and vault
 * ids. Since record prints each argument through toString, which these enums leave as it is, the
 * log shows constant names: renaming a constant changes the logged text, while reordering changes
 * only ordinals.
 */
package analytics;

/**
 * The values that the app's analytics events carry: where an action started, what it acted on,
 * which screen was shown. Analytics logs them by name.
 */
public final class AnalyticsEvents {

    /**
     * Private so the class acts only as a namespace for the enums and is never instantiated.
     */
    private AnalyticsEvents() {
    }

    /**
     * AuthMethod and Channel have the same four constants but are separate types, so a value of
     * one cannot be passed where the other is declared.
     */
    public enum AuthMethod { EMAIL, GOOGLE, APPLE, SSO }

    public enum Channel { EMAIL, GOOGLE, APPLE, SSO }

    public enum ConnectionOrigin { HOSTS_SCREEN, QUICK_CONNECT, RECONNECT_HINT, RUN_SNIPPET, SFTP_SCREEN, WIDGET }

    public enum ContextMenuAction { KNOWN_HOSTS_CONTEXT_MENU, KNOWN_HOSTS_MULTIMINUSSELECT_CONTEXT_MENU }

    public enum ContextMenuEntity {
        IDENTITY, SSH_KEY, KEYCHAIN_MULTIMINUSSELECT, SNIPPET, SNIPPET_PACKAGE, SNIPPETS_MULTIMINUSSELECT
    }

    public enum ContextMenuSource {
        KEYCHAIN_CONTEXT_MENU, KEYCHAIN_MULTIMINUSSELECT_CONTEXT_MENU, SNIPPET_CONTEXT_MENU,
        SNIPPET_PACKAGE_CONTEXT_MENU, SNIPPETS_MULTIMINUSSELECT_CONTEXT_MENU
    }

    public enum ContextMenuTarget { KNOWN_HOSTS, KNOWN_HOSTS_MULTIMINUSSELECT }

    public enum CreationSource { IDENTITY, KEYCHAIN, HOST }

    /**
     * AnalyticsMapper.toCredentialsMode yields PERSONAL for "personal", SHARED for "shared" or
     * "team" and NONE otherwise.
     */
    public enum CredentialsMode { PERSONAL, SHARED, NONE }

    public enum Encryption { PERSONAL, TEAM, NONE }

    public enum EntityType { HOST, GROUP, IDENTITY, SSH_KEY, SSH_CERTIFICATE, SNIPPET, SNIPPET_PACKAGE, PORT_FORWARDING_RULE, KNOWN_HOST, MULTIPLE }

    public enum ErrorType { SERIALIZATION_ERROR, NETWORK_ERROR, SERVER_ERROR }

    public enum Flow { SEGMENTATION_ONBOARDING, SIGN_UP, SIGN_IN }

    /**
     * VaultResolver.getHosts picks these by count: an empty list gives NONE, one item SINGLE, two
     * or more MULTIPLE.
     */
    public enum Hosts { NONE, SINGLE, MULTIPLE }

    public enum ImportSource { IMPORT_HOSTS }

    public enum ImportWay { PASTED, IMPORTED, GENERATED }

    public enum InviteSource { SFTP_SCREEN }

    public enum KeyAction { GENERATE, IMPORT, PASTE }

    public enum KeySource { KEYCHAIN, KEY_PICKER }

    public enum KeyType { LOCAL, SSH_KEY, SSH_CERTIFICATE, BIOMETRIC_KEY }

    public enum KeychainEventType { SELECT, SYNC, MOVE, COPY }

    public enum OnboardingScreen {
        AGENT_FORWARDING_SCREEN, CERTIFICATE, ENVIRONMENT_VARIABLES_SCREEN, HOST_CHAINING_SCREEN,
        PATTERN_LOCK_SCREEN, PROXIES_SCREEN, SERIAL, SNIPPETS_MULTI_EXEC, STARTUP_SNIPPET,
        SYNCHRONIZATION_SCREEN, TRY_PREMIUM_SCREEN
    }

    public enum PromoSource { NAV_PANEL }

    public enum PromoScreen { PORT_FORWARDING_CONTEXT_MENU, PORT_FORWARDING_MULTIMINUSSELECT_CONTEXT_MENU }

    public enum PromoSection { PORT_FORWARDING, PORT_FORWARDING_MULTIMINUSSELECT }

    public enum PurchaseScreen { INTRODUCTORY_OFFER_SCREEN, END_OF_TRIAL_SCREEN }

    public enum RootSelection { ROOT, NOT_ROOT }

    public enum Screen { EDIT_FORM, HISTORY, KEYCHAIN, KNOWN_HOSTS, SFTP, SFTP_SCREEN, TERMINALS }

    public enum ScreenSource { KEYCHAIN }

    public enum Section { PORT_FORWARDING }

    public enum Source { CONTEXT_MENU, HISTORY, HOSTS_SCREEN }

    public enum SourceScreen { SNIPPETS, STUDENT_SCREEN }

    /**
     * AnalyticsMapper.toSourceVault gives NONE for a null vault id, PERSONAL for -1024 and TEAM
     * for any other id.
     */
    public enum SourceVault { PERSONAL, TEAM, NONE }

    public enum StorageLocation { CLOUD, LOCAL }

    public enum TeamVaultEntryPoint { CONTEXT_MULTISELECT_PORT_FORWARDING, CONTEXT_PORT_FORWARDING, VAULT_PICKER }

    public enum TeamVaultSetupSource { CONTEXT_KEYCHAIN, CONTEXT_MULTISELECT_KEYCHAIN, VAULT_PICKER }

    public enum TeamVaultSource { EDIT_KEYCHAIN }

    public enum Vault { VAULT_PICKER }

    public enum VaultAction { CREATE, MOVE, COPY, SHARE }

    public enum VaultActionSource { CONTEXT_MENU }

    public enum VaultDestination { PERSONAL, TEAM }

    public enum VaultEntityType { HOST, GROUP, IDENTITY, SSH_KEY, SNIPPET, PORT_FORWARDING_RULE, MULTIPLE }

    public enum VaultFlow { CREATE, MOVE, COPY }

    public enum VaultFlowSource { CONTEXT_KNOWN_HOSTS, CONTEXT_MULTISELECT_KNOWN_HOSTS, VAULT_PICKER }

    public enum VaultOrigin { PERSONAL, TEAM }

    public enum VaultSelection { PERSONAL, TEAM }

    /**
     * VaultResolver.getVaultSource returns only PERSONAL or TEAM from a boolean; EDIT_KEYCHAIN is
     * never chosen by it.
     */
    public enum VaultSource { EDIT_KEYCHAIN, PERSONAL, TEAM }

    public enum VaultStep { CONTEXT_MULTISELECT_SNIPPETS, CONTEXT_SNIPPET, CONTEXT_SNIPPET_PACKAGE, VAULT_PICKER }

    public enum VaultTarget { MOVE, COPY }

    public enum VaultType { PERSONAL, TEAM }

    public enum WayToVault { PERSONAL, NOT_MINUSPERSONAL }

    public enum WizardSource { CONTEXT_MENU }
}
