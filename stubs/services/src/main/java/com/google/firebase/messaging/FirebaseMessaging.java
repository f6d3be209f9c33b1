// Stand-in for Firebase Cloud Messaging: as on a device without Play services, no push token can be had:
// the token fetch answers a failed Task (IOException SERVICE_NOT_AVAILABLE), which leaves the app's stored
// token and device state as they are.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** getToken() under the shortened name that the app calls. */
    public Task<String> o() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
