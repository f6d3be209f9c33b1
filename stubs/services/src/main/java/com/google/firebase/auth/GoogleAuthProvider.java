// Stand-in for Firebase Authentication's GoogleAuthProvider: makes the credential that FirebaseAuth then
// refuses (see FirebaseAuth).
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
