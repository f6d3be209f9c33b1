package tracking;

/**
 * The port forwarding list's holder of its vault flow's views; the list creates it with the
 * fragment and calls nothing on it yet.
 */
public class ViewHelper {
}
