/*
 * Immutable value bundling a syncing flag, a dot type string and a list of in-app messages, with
 * equals, hashCode and toString built over all three fields. The constructor passes the string and
 * the list to t_2.f with their names and stores the list reference as given. getInAppMessages
 * returns that same list object, so changes a caller makes to it are seen through this container.
 */
package com.server.auditor.ssh.client.navigation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tt.t_2;

public final class InAppMessageContainer {
    private final boolean isSyncing;
    @NotNull
    private final String dotType;
    @NotNull
    private final List inAppMessages;

    public InAppMessageContainer(boolean isSyncing, @NotNull String dotType, @NotNull List inAppMessages) {
        t_2.f(dotType, "dotType");
        t_2.f(inAppMessages, "inAppMessages");
        this.isSyncing = isSyncing;
        this.dotType = dotType;
        this.inAppMessages = inAppMessages;
    }

    @NotNull
    public final String getDotType() {
        return this.dotType;
    }

    @NotNull
    public final List<InAppMessage> getInAppMessages() {
        return this.inAppMessages;
    }

    public final boolean isSyncing() {
        return this.isSyncing;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InAppMessageContainer)) {
            return false;
        } else {
            InAppMessageContainer that = (InAppMessageContainer) other;
            if (this.isSyncing != that.isSyncing) {
                return false;
            } else if (!t_2.b(this.dotType, that.dotType)) {
                return false;
            } else {
                return t_2.b(this.inAppMessages, that.inAppMessages);
            }
        }
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; the dot type and list hashes
        // are then folded in with factor 31.
        int result = Boolean.hashCode(this.isSyncing);
        result = result * 31 + this.dotType.hashCode();
        result = result * 31 + this.inAppMessages.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        return "InAppMessageContainer(isSyncing=" + this.isSyncing + ", dotType=" + this.dotType + ", inAppMessages=" + this.inAppMessages + ")";
    }
}
