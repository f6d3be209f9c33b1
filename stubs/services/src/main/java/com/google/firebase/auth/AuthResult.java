// Stand-in for Firebase Authentication's AuthResult: the result type of a sign-in (never produced here, see
// FirebaseAuth).
package com.google.firebase.auth;

public interface AuthResult {
}
