// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service that the system starts with
// a new push token (onNewToken) or a message. Nothing here delivers either (no Play services); the app's
// subclass is what the manifest names, and a test may hand it a token as the system would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
