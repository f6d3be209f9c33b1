/*
 * Empty event posted on the bus whenever history entries change.
 */
package history;

public class HistoryChangedEvent {
}
