/*
 * Callback interface that reports completion with a single integer value.
 */
package app.callbacks;

public interface CompletionCallback {
    void onCompleted(int i);
}
