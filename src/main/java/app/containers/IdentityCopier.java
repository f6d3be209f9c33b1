/*
 * Wraps one identity database model as a list row, and view type 3 makes the list use the identity
 * row holder for it.
 */
package app.containers;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;

/** An identity row. */
public final class IdentityCopier extends ContainerItem {
    private final IdentityDBModel identity;

    public IdentityCopier(IdentityDBModel identity) {
        this.identity = identity;
    }

    public IdentityDBModel getIdentity() {
        return identity;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
