/*
 * Single-method callback that receives a long identifier as its result.
 */
package np;

public interface IdCallback {
    void onId(long id);
}
