package app.events;

/** Posted on the app event bus after the connections list closed or duplicated terminal sessions. */
public class TerminalSessionsChangedEvent {
}
