/*
 * Wraps a HostBucketWrapper as a container with type tag 8; with no equals or hashCode override,
 * it keeps identity equality.
 */
package app.hosts.menu;

import com.server.auditor.ssh.client.models.HostBucketWrapper;

import tt.t_2;

public final class HostBucketContainer extends ContainerItem {
    private final HostBucketWrapper bucket;

    public HostBucketContainer(HostBucketWrapper hostBucketWrapper) {
        super(8, null);
        t_2.f(hostBucketWrapper, "hostBucketWrapper");
        this.bucket = hostBucketWrapper;
    }

    public final HostBucketWrapper getBucket() {
        return this.bucket;
    }
}
