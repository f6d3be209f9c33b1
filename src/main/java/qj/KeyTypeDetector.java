package qj;

import android.text.TextUtils;

/**
 * Names the type of a private key for the keychain's passphrase save: the stored type when the
 * key has one, else the type its PEM/OpenSSH header or PuTTY header names.
 */
public final class KeyTypeDetector {

    public String detect(String keyType, String privateKey) {
        if (!TextUtils.isEmpty(keyType)) {
            return keyType;
        }
        if (privateKey == null) {
            return "";
        }
        if (privateKey.startsWith("PuTTY-User-Key-File")) {
            int end = privateKey.indexOf('\n');
            String header = end < 0 ? privateKey : privateKey.substring(0, end);
            return header.substring(header.indexOf(':') + 1).trim();
        }
        if (privateKey.contains("BEGIN RSA PRIVATE KEY")) {
            return "rsa";
        }
        if (privateKey.contains("BEGIN EC PRIVATE KEY")) {
            return "ecdsa";
        }
        if (privateKey.contains("BEGIN DSA PRIVATE KEY")) {
            return "dsa";
        }
        if (privateKey.contains("BEGIN OPENSSH PRIVATE KEY")) {
            return "openssh";
        }
        return "";
    }
}
