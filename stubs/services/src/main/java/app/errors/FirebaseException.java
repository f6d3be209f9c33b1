// Stand-in for Firebase's com.google.firebase.FirebaseException under the made-up package name that the
// app's compiled Java imports (app.errors): the failure of the stand-in Firebase services.
package app.errors;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
