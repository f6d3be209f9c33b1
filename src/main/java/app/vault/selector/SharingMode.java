/*
 * Reduces the access rights to one of three mode strings, which VaultMenuHelper compares against.
 */
package app.vault.selector;

import app.common.AccessRights;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SharingMode {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final boolean isReadOnly() {
            return AccessRights.INSTANCE.canWrite() ^ true;
        }

        /**
         * Sharing availability is checked first: without it the result is "Invisible" whatever
         * canWrite says. With it, canWrite false gives "ReadOnly" and canWrite true gives
         * "FullAccess".
         */
        public final String currentMode() {
            if (AccessRights.INSTANCE.isSharingAvailable()) {
                if (this.isReadOnly()) {
                    return "ReadOnly";
                }
                return "FullAccess";
            }
            return "Invisible";
        }
    }
}
