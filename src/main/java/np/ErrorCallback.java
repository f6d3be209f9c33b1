/*
 * Single-method callback that is handed a Throwable when something fails.
 */
package np;

public interface ErrorCallback {
    void onError(Throwable error);
}
