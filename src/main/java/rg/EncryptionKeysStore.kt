package rg

import com.server.auditor.ssh.client.app.TermiusStorage

/** Keeps the user's vault encryption key in the app's encrypted storage, where TermiusStorage reads it. */
class EncryptionKeysStore {

    fun saveUserEncryptionKey(storage: TermiusStorage, key: ByteArray) {
        // TermiusStorage.getUserEncryptionKey reads this entry.
        storage.keyValueStorage.putValue("user_encryption_key", key)
    }
}
