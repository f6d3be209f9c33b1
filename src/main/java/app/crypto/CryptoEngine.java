/*
 * Contract for encrypting a string, decrypting one back, and disposing the engine.
 */
package app.crypto;

public interface CryptoEngine {
    String encrypt(String str);

    String decrypt(String str);

    void dispose();
}
