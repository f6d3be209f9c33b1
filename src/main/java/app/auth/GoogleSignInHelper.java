/*
 * Connects a Google account sign-in to Firebase Authentication and reports the outcome through a
 * SignInCallback. The caller starts the client from getSignInClient and passes the returned Intent
 * to handleSignInResult, which extracts the account. firebaseAuthWithGoogle then trades that
 * account's ID token for a Firebase sign-in, and getIdToken fetches the Firebase token and passes
 * it with the user's email to onTokenReceived. A failure at any of these steps goes to
 * handleSignInError, which maps it to one callback call. The shared FirebaseAuth instance carries
 * the signed-in user between the asynchronous steps.
 */
package app.auth;

import app.errors.FirebaseException;
import app.errors.NetworkException;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.server.auditor.ssh.client.R;

import logging.ErrorLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInHelper {
    /**
     * Has no members; the field only gives the class a static Companion reference.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final Activity activity;
    private final SignInCallback callback;
    /**
     * Fetched once in the constructor; sign-in, the current-user read after sign-in, and signOut
     * all use this one instance.
     */
    private final FirebaseAuth auth;

    public GoogleSignInHelper(Activity activity, SignInCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
        // getInstance needs the default Firebase app to be initialized already, so the helper must
        // be constructed after that.
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.auth = instance;
    }

    /**
     * Turns a failure into exactly one callback call. An ApiException is dispatched by its status
     * code; any other exception is tested against the types below in order, and anything unmatched
     * is logged and reported with the generic message.
     */
    private final void handleSignInError(Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getStatusCode()) {
                // Logged, and the user sees the library's own text for this status code rather
                // than a fixed message.
                case 12500: {
                    ErrorLogger.INSTANCE.logException(e);
                    String statusText = GoogleSignInStatusCodes.getStatusCodeString(apiException.getStatusCode());
                    Intrinsics.checkNotNullExpressionValue(statusText, "getStatusCodeString(...)");
                    callback.showError(statusText);
                    return;
                }
                // Reported through onCancelled and not logged.
                case 12501:
                    callback.onCancelled();
                    return;
                // Not logged; the callback gets an in-progress notice instead of an error.
                case 12502:
                    callback.showInProgress("Sign-in is already in progress!");
                    return;
                // Any other status code is logged and shown the generic message.
                default:
                    ErrorLogger.INSTANCE.logException(e);
                    callback.showError("Cannot use Google Sign-In");
                    return;
            }
        }
        // The network failure is checked before the general Firebase failure
        if (e instanceof NetworkException) {
            // Reported without logging.
            callback.onNetworkError();
            return;
        }
        if (e instanceof FirebaseException) {
            ErrorLogger.INSTANCE.logException(e);
            callback.showError("Unable to auth with firebase");
            return;
        }
        // Fallback for any other exception, including ones caught in handleSignInResult.
        ErrorLogger.INSTANCE.logException(e);
        callback.showError("Cannot use Google Sign-In");
    }

    /**
     * Builds a Firebase credential from the account's ID token, with no access token. That ID
     * token exists because getSignInClient requests one.
     */
    private final void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        Intrinsics.checkNotNullExpressionValue(credential, "getCredential(...)");
        // Both listeners sit on the same task. On failure, the complete listener does nothing
        // because isSuccessful is false, and only the failure listener reports, so a failure is
        // not reported twice.
        auth.signInWithCredential(credential)
                .addOnCompleteListener(task -> onSignInComplete(this, task))
                .addOnFailureListener(e -> onSignInFailure(this, e));
    }

    /**
     * On success, reads the signed-in user from auth and starts the token step. A successful task
     * with no current user ends in the generic error.
     */
    private static final void onSignInComplete(GoogleSignInHelper helper, Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            FirebaseUser user = helper.auth.getCurrentUser();
            if (user != null) {
                helper.getIdToken(user);
                return;
            }
            helper.callback.showError("Cannot use Google Sign-In");
        }
    }

    private static final void onSignInFailure(GoogleSignInHelper helper, Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        helper.handleSignInError(e);
    }

    /**
     * Passing false returns the cached Firebase token unless it has expired, rather than forcing a
     * refresh. The same complete/failure listener pairing as in the sign-in step applies.
     */
    private final void getIdToken(FirebaseUser user) {
        user.getIdToken(false)
                .addOnCompleteListener(task -> onTokenComplete(user, this, task))
                .addOnFailureListener(e -> onTokenFailure(this, e));
    }

    /**
     * Needs both a token and an email; if either is missing the message is "Unable to get token or
     * email". A null result object gives the Firebase error message, and a failed task is left to
     * the failure listener.
     */
    private static final void onTokenComplete(FirebaseUser user, GoogleSignInHelper helper, Task currentTask) {
        Intrinsics.checkNotNullParameter(currentTask, "currentTask");
        if (currentTask.isSuccessful()) {
            GetTokenResult result = (GetTokenResult) currentTask.getResult();
            if (result != null) {
                String token = result.getToken();
                String email = user.getEmail();
                if (token != null && email != null) {
                    helper.callback.onTokenReceived(token, email);
                    return;
                }
                helper.callback.showError("Unable to get token or email");
                return;
            }
            helper.callback.showError("Unable to auth with firebase");
        }
    }

    private static final void onTokenFailure(GoogleSignInHelper helper, Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        helper.handleSignInError(e);
    }

    /**
     * getResult(ApiException.class) rethrows a failed task as ApiException, which the catch sends
     * to handleSignInError along with any other exception, so status codes reach its switch.
     */
    public final void handleSignInResult(Intent data) {
        try {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(...)");
            GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
            if (account != null) {
                firebaseAuthWithGoogle(account);
                return;
            }
            // A result with no account gets the generic message.
            callback.showError("Cannot use Google Sign-In");
        } catch (Exception e) {
            handleSignInError(e);
        }
    }

    /**
     * Builds new options and a new client on every call. The ID token is requested for the web
     * client id string resource, and firebaseAuthWithGoogle depends on it; email is requested as
     * well.
     */
    public final GoogleSignInClient getSignInClient() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.default_web_client_id)).requestEmail().build();
        Intrinsics.checkNotNullExpressionValue(options, "build(...)");
        GoogleSignInClient client = GoogleSignIn.getClient(activity, options);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
        return client;
    }

    /**
     * Signs out of Firebase only; the Google client from getSignInClient is not touched here.
     */
    public final void signOut() {
        auth.signOut();
    }

    /**
     * Each outcome has its own method: token plus email on success, cancellation, network failure,
     * an error message, or a sign-in already underway.
     */
    public interface SignInCallback {

        void onTokenReceived(String firebaseToken, String email);

        void onCancelled();

        void onNetworkError();

        void showError(String message);

        void showInProgress(String message);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
