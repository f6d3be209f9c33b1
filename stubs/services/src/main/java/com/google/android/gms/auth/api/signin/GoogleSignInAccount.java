// Stand-in for Google Sign-In's GoogleSignInAccount (see GoogleSignIn, which never yields one).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private String idToken;

    GoogleSignInAccount() {
    }

    public String getIdToken() {
        return idToken;
    }
}
