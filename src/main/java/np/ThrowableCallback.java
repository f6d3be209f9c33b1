package np;

/**
 * Receives a Throwable; shape matches ErrorCallback but is a separate type.
 */
public interface ThrowableCallback {
    void onThrowable(Throwable throwable);
}
