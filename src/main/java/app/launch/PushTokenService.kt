package app.launch

import app.di.AppComponents
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * The push service that the system hands a new push token: the token is stored and, for a signed-in
 * account, the device is activated again with it (as PushTokenRegistrar does with a fetched token).
 */
class PushTokenService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        val storage = TermiusStorage.getInstance()
        PushTokenRegistrar(FirebaseMessaging.getInstance(), storage.keyValueStorage, storage, AppComponents.getInstance().syncServiceHelper)
            .onNewToken(token)
    }
}
