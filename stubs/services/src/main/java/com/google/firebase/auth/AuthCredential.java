// Stand-in for Firebase Authentication's AuthCredential (see GoogleAuthProvider).
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
