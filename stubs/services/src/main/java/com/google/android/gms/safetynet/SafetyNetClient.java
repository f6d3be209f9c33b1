// Stand-in for Play services SafetyNet's SafetyNetClient: verifyWithRecaptcha answers a failed Task with
// ApiException API_NOT_CONNECTED (17), as on a device without Play services, so the app's reCAPTCHA failure
// path runs.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SafetyNetClient {
    SafetyNetClient() {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        return Tasks.forException(new ApiException(17, "API: SafetyNet.API is not available on this device."));
    }
}
