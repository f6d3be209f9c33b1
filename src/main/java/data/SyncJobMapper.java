package data;

/**
 * Constructed by ServiceModule; holds nothing.
 */
public final class SyncJobMapper {

    public SyncJobMapper() {
    }
}
