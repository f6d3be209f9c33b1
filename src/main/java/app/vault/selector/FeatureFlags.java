/*
 * Answers, through a stateless companion, whether a credentials-sharing mode string selects
 * sharing.
 */
package app.vault.selector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;

public abstract class FeatureFlags {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Compares the literal "credentials_sharing" with mode through Intrinsics.b. The literal
         * comes first, so no method is called on mode.
         */
        public final boolean isCredentialsSharingEnabled(String mode) {
            return Intrinsics.b("credentials_sharing", mode);
        }

        /** What the host settings resolvers ask: does mode share credentials. */
        public final boolean check(String mode) {
            return isCredentialsSharingEnabled(mode);
        }
    }
}
