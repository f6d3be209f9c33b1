// Stand-in for Firebase Authentication's FirebaseUser (never produced here, see FirebaseAuth).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);

    public abstract String getEmail();
}
