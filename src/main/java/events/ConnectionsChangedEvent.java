package events;

/** Posted on the app event bus when the list of open connections has changed. */
public final class ConnectionsChangedEvent {
}
