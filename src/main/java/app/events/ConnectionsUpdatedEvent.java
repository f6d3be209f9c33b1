package app.events;

/** Posted on the app event bus when the list of open connections of any kind changed. */
public class ConnectionsUpdatedEvent {
}
