package utils;

/** A list screen's subscription to the app event bus; the screen registers itself on the bus in onResume. */
public class EventSubscriber {
}
