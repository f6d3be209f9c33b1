package cache;

/**
 * Constructed by ServiceModule. Tells the SFTP session code whether connections are kept in a
 * cache; no cache is kept, so a finished connection attempt is always reported to the connection
 * flow queue.
 */
public final class CacheSource {

    private volatile boolean enabled;

    public CacheSource() {
    }

    public boolean isEnabled() {
        return enabled;
    }
}
