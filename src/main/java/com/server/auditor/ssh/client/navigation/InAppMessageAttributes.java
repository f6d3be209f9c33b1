/*
 * Immutable value holding an int id together with a username and a full user name, with equals,
 * hashCode and toString built over all three fields. Both strings are passed to t_2.f along with
 * their field names before being stored.
 */
package com.server.auditor.ssh.client.navigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tt.t_2;

public final class InAppMessageAttributes {
    private final int id;
    @NotNull
    private final String username;
    @NotNull
    private final String userFullName;

    public InAppMessageAttributes(int id, @NotNull String username, @NotNull String userFullName) {
        t_2.f(username, "username");
        t_2.f(userFullName, "userFullName");
        this.id = id;
        this.username = username;
        this.userFullName = userFullName;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getUserFullName() {
        return this.userFullName;
    }

    @NotNull
    public final String getUsername() {
        return this.username;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InAppMessageAttributes)) {
            return false;
        } else {
            InAppMessageAttributes that = (InAppMessageAttributes) other;
            // Ids are compared first as the cheapest check; the strings are passed to t_2.b only
            // when the ids match.
            if (this.id != that.id) {
                return false;
            } else if (!t_2.b(this.username, that.username)) {
                return false;
            } else {
                return t_2.b(this.userFullName, that.userFullName);
            }
        }
    }

    public int hashCode() {
        // Folds fields in declaration order with factor 31: id 1 gives 1, then 1 * 31 plus the
        // username hash, then that times 31 plus the full-name hash.
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.username.hashCode();
        result = result * 31 + this.userFullName.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        return "InAppMessageAttributes(id=" + this.id + ", username=" + this.username + ", userFullName=" + this.userFullName + ")";
    }
}
