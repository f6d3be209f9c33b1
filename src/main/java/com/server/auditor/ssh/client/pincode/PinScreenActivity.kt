package com.server.auditor.ssh.client.pincode

import android.app.KeyguardManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity

/**
 * Confirms the user before a secret is shown (action "pin_screen_action_confirm_4"). With the app
 * lock off there is nothing to confirm and the result is RESULT_OK; with it on the device's own
 * credential check decides between RESULT_OK and RESULT_CANCELED.
 */
class PinScreenActivity : TransparentStatusBarActivity() {

    private val confirmLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(if (result.resultCode == RESULT_OK) RESULT_OK else RESULT_CANCELED)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        if (!TermiusStorage.getInstance().isAppLockEnabled()) {
            setResult(RESULT_OK)
            finish()
            return
        }
        val keyguardManager = getSystemService(KeyguardManager::class.java)
        val intent = keyguardManager?.createConfirmDeviceCredentialIntent(null, null)
        if (intent == null) {
            // The device has no lock screen to confirm with.
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        confirmLauncher.launch(intent)
    }
}
