// Stand-in for Firebase Authentication: without Play services nobody is signed in (getCurrentUser() is
// null) and a sign-in with a credential fails with a FirebaseException, so the app's own error path runs.
package com.google.firebase.auth;

import app.errors.FirebaseException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseException("Firebase Authentication is not available on this device"));
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void signOut() {
    }
}
