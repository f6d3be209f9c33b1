/*
 * Wraps a GroupDBModel as a container with type tag 1, the tag HostsContainerFragment checks
 * before opening a group on tap. Equality and hash code are decided only by the wrapped group, so
 * two containers for equal groups compare equal.
 */
package app.hosts.menu;

import com.server.auditor.ssh.client.database.models.GroupDBModel;

import tt.t_2;

public final class GroupContainer extends ContainerItem {
    private final GroupDBModel group;

    public GroupContainer(GroupDBModel groupDBModel) {
        super(1, null);
        t_2.f(groupDBModel, "group");
        this.group = groupDBModel;
    }

    public final GroupDBModel getGroup() {
        return this.group;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupContainer)) {
            return false;
        }
        if (!t_2.b(this.group, ((GroupContainer) obj).group)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.group.hashCode();
    }

    public String toString() {
        return "GroupContainer(group=" + this.group + ')';
    }
}
