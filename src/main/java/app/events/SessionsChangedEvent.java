package app.events;

/** Posted on the app event bus when a terminal session was added or has connected. */
public class SessionsChangedEvent {
}
