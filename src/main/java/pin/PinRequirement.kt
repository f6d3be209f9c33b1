package pin

import com.server.auditor.ssh.client.app.TermiusStorage
import storage.KeyValueStorage

/** Whether a secret may be shown only after the app-lock confirmation (PinScreenActivity). */
class PinRequirement {
    fun isRequired(keyValueStorage: KeyValueStorage): Boolean = TermiusStorage.getInstance().isAppLockEnabled()
}
