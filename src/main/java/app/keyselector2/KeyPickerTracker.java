/*
 * Reports key-picker credential events to the Analytics singleton, tagging each event with a
 * random UUID session id generated when the tracker is created. The credential log methods send an
 * action and object type with the KEY_PICKER source, so all events from one instance share one
 * session id. logSessionClosed reports that same id as closed, and setSessionActive flips the
 * analytics session flag without passing the id.
 */
package app.keyselector2;

import java.util.UUID;

import analytics.Analytics;
import analytics.AnalyticsTypes;

import kotlin.jvm.internal.Intrinsics;

public final class KeyPickerTracker {
    private final Analytics tracker = Analytics.getInstance();
    /**
     * Fixed for the lifetime of this instance, so creating a new tracker starts a new session id.
     */
    private final String sessionId;

            public KeyPickerTracker() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        this.sessionId = uuid;
    }

            public final void logBiometricKeyPicked() {
        // Biometric key picks are reported with the SEPKEY action rather than an import or paste
        // action.
        this.tracker.trackCredentialAction(AnalyticsTypes.Action.SEPKEY, this.sessionId, AnalyticsTypes.Source.KEY_PICKER, AnalyticsTypes.ObjectType.BIOMETRIC_KEY);
    }

            public final void logSessionClosed() {
        this.tracker.trackSessionClosed(this.sessionId);
    }

            public final void logGenerateSshKey() {
        this.tracker.trackCredentialAction(AnalyticsTypes.Action.GENERATE, this.sessionId, AnalyticsTypes.Source.KEY_PICKER, AnalyticsTypes.ObjectType.SSH_KEY);
    }

            public final void logImportCertificate() {
        this.tracker.trackCredentialAction(AnalyticsTypes.Action.IMPORT, this.sessionId, AnalyticsTypes.Source.KEY_PICKER, AnalyticsTypes.ObjectType.SSH_CERTIFICATE);
    }

            public final void logImportSshKey() {
        this.tracker.trackCredentialAction(AnalyticsTypes.Action.IMPORT, this.sessionId, AnalyticsTypes.Source.KEY_PICKER, AnalyticsTypes.ObjectType.SSH_KEY);
    }

            /**
             * Unlike the log methods, this passes no session id and always sets the flag to true.
             */
            public final void setSessionActive() {
        this.tracker.setSessionActive(true);
    }

            public final void logPasteCertificate() {
        this.tracker.trackCredentialAction(AnalyticsTypes.Action.PASTE, this.sessionId, AnalyticsTypes.Source.KEY_PICKER, AnalyticsTypes.ObjectType.SSH_CERTIFICATE);
    }

            public final void logPasteSshKey() {
        this.tracker.trackCredentialAction(AnalyticsTypes.Action.PASTE, this.sessionId, AnalyticsTypes.Source.KEY_PICKER, AnalyticsTypes.ObjectType.SSH_KEY);
    }
}
