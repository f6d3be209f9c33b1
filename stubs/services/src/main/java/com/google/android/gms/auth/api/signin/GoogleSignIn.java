// Stand-in for Google Sign-In (Play services auth): there are no Play services here, so no account is ever
// signed in: the result of a sign-in is a failed Task with ApiException SIGN_IN_FAILED (12500), which the
// app's own error path shows.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(GoogleSignInStatusCodes.SIGN_IN_FAILED,
                GoogleSignInStatusCodes.getStatusCodeString(GoogleSignInStatusCodes.SIGN_IN_FAILED)));
    }
}
