package crypto.storage;

import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import app.di.InsensitiveKeyValueRepository;

/**
 * The storage for data first written on an API level below 23: the same scheme with AES in CBC
 * mode and PKCS#7 padding, which those key stores support.
 */
public class LegacyKeyStoreStorage extends KeyStoreStorage {

    public LegacyKeyStoreStorage(KeyStore keyStore, InsensitiveKeyValueRepository keyValueRepository) {
        super(keyStore, keyValueRepository);
    }

    @Override
    protected String blockMode() {
        return KeyProperties.BLOCK_MODE_CBC;
    }

    @Override
    protected String padding() {
        return KeyProperties.ENCRYPTION_PADDING_PKCS7;
    }

    @Override
    protected String transformation() {
        return "AES/CBC/PKCS5Padding";
    }

    @Override
    protected Cipher decryptCipher(SecretKey key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation());
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher;
    }
}
