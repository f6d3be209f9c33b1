package com.server.auditor.ssh.client.navigation

import android.os.Bundle

/**
 * Opened with action "actionTwoFactorEnable" (extras of [TwoFactorAuthArgs] and "startDestination")
 * to enable two-factor authentication. The app has no screen for the registration steps, so the
 * activity closes at once and reports RESULT_CANCELED.
 */
class RequireTwoFactorAuthActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
