package data;

/**
 * Constructed by ServiceModule; holds nothing.
 */
public final class SyncJobConfig {

    public SyncJobConfig() {
    }
}
