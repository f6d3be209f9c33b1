/*
 * Single-method callback that is handed a javax.crypto SecretKey.
 */
package app.crypto;

import javax.crypto.SecretKey;

public interface SecretKeyConsumer {
    void accept(SecretKey secretKey);
}
