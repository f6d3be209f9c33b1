package vaults;

/** What happened to the entities of a vault move: moved, or stopped by conflicts to resolve. */
public enum HostsChange {
    MOVED,
    CONFLICTS
}
