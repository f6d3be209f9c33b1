package core

import android.util.Base64
import cipher.CipherSuite
import com.server.auditor.ssh.client.app.TermiusStorage
import crypto.CryptoConfig
import crypto.CryptoEngine
import crypto.CryptoKeys

/** App-wide services for code that is built outside the DI graph. */
object AppServices {

    /**
     * The crypto engine over this device's local crypto config and the account's keys, built on
     * first use (the keys exist only once the account is signed in).
     */
    @JvmStatic
    fun provideEncryptor(): Lazy<CryptoEngine> = lazy {
        val storage = TermiusStorage.getInstance()
        val config = CryptoConfig(storage.localCryptoKey, storage.localCryptoSalt, storage.localCryptoIv)
        val keys = CryptoKeys(
            storage.encryptionKeySyncSafely,
            storage.hMacKeySyncSafely,
            Base64.decode(storage.saltBase64, Base64.NO_WRAP),
            Base64.decode(storage.secretBase64, Base64.NO_WRAP),
            CipherSuite.Default()
        )
        CryptoEngine(true, config, keys)
    }
}
