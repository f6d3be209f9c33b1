// Stand-in for Firebase Cloud Messaging's token service (its server can't be had here): the token fetch answers
// this install's registration token, made once (random) and kept in the app's private preferences, so every
// later fetch answers the same token. No message is ever delivered with it.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** getToken() under the shortened name that the app calls. */
    public synchronized Task<String> o() {
        SharedPreferences kept = ActivityThread.currentApplication()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = kept.getString("token", null);
        if (token == null) {
            byte[] bytes = new byte[96];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            kept.edit().putString("token", token).commit();
        }
        return Tasks.forResult(token);
    }
}
