// Stand-in for Firebase's com.google.firebase.FirebaseNetworkException under the made-up package name that
// the app's compiled Java imports (app.errors): a Firebase failure caused by the network.
package app.errors;

public class NetworkException extends FirebaseException {
    public NetworkException(String message) {
        super(message);
    }
}
