package analytics;

/** The values of the credential events that the key picker reports (what was done, from where, to what). */
public final class AnalyticsTypes {

    private AnalyticsTypes() {
    }

    public enum Action { GENERATE, IMPORT, PASTE, SEPKEY }

    public enum Source { KEY_PICKER, KEYCHAIN }

    public enum ObjectType { SSH_KEY, SSH_CERTIFICATE, BIOMETRIC_KEY }
}
