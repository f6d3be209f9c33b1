/*
 * Single-method callback that receives a long local id as its result.
 */
package np;

public interface LocalIdCallback {
    void onLocalId(long localId);
}
