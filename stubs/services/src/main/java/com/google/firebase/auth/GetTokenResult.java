// Stand-in for Firebase Authentication's GetTokenResult (never produced here, see FirebaseAuth).
package com.google.firebase.auth;

public class GetTokenResult {
    private String token;

    GetTokenResult() {
    }

    public String getToken() {
        return token;
    }
}
