// Stand-in for Play services SafetyNet's SafetyNetApi: the reCAPTCHA response type (never produced here,
// see SafetyNetClient).
package com.google.android.gms.safetynet;

public interface SafetyNetApi {

    class RecaptchaTokenResponse {
        private String tokenResult;

        RecaptchaTokenResponse() {
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
