package com.server.auditor.ssh.client.navigation

import android.os.Bundle

/**
 * Hosts the flows started by action: "accountFlow", "biometricKeyFlow" and
 * "biometricKeyGenerationFlow". The app has no screen for the account flow, and the biometric key
 * screens open inside the keychain's own navigation, so the activity closes at once and reports
 * RESULT_CANCELED.
 */
class FragmentNavigationContainerActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
