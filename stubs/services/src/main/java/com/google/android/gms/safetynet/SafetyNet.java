// Stand-in for Play services SafetyNet: without Play services the reCAPTCHA check fails (see SafetyNetClient).
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
