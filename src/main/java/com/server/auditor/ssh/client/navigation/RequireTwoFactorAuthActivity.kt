package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.auth2.TwoFactorAuthyRegisterPresenter
import app.auth2.TwoFactorConfirmRepository
import app.auth2.TwoFactorConfirmRepository.ConfirmResult
import app.auth2.TwoFactorTotpRegisterPresenter
import app.di.ServiceModule
import apikey.ApiKeyRepository
import authy.TwoFactorAuthyRepository
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.launch
import totp.TwoFactorTotpRepository

/**
 * Opened with action "actionTwoFactorEnable" (extras of [TwoFactorAuthArgs]; "startDestination" names
 * the flow's first screen) to turn on two-factor authentication: the user picks an authenticator app
 * (the server's secret is shown) or Authy (a code by SMS), enters the code, and once the server takes it
 * the activity reports RESULT_OK.
 */
class RequireTwoFactorAuthActivity : TransparentStatusBarActivity(),
    TwoFactorTotpRegisterPresenter.TotpRegisterCallback,
    TwoFactorAuthyRegisterPresenter.AuthyRegisterCallback {

    private val totpPresenter = TwoFactorTotpRegisterPresenter(
        TwoFactorTotpRepository(ServiceModule.getSyncClientFactory(), ServiceModule.getIoExecutor()), this
    )
    private val authyPresenter = TwoFactorAuthyRegisterPresenter(
        TwoFactorAuthyRepository(ServiceModule.getSyncClientFactory(), ServiceModule.getIoExecutor()), this
    )
    private val confirmRepository =
        TwoFactorConfirmRepository(ServiceModule.getSyncClientFactory(), ServiceModule.getIoExecutor())
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment?
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(android.R.id.content, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.two_factor_auth_flow)
        graph.setStartDestination(resources.getIdentifier(intent.getStringExtra("startDestination"), "id", packageName))
        navController.setGraph(graph, intent.extras)
    }

    fun registerWithTotp() {
        lifecycleScope.launch { totpPresenter.registerWithTotp(ApiKeyRepository.current?.username ?: "") }
    }

    fun registerWithAuthy(countryCode: String, phoneNumber: String) {
        lifecycleScope.launch { authyPresenter.registerWithAuthy(countryCode, phoneNumber) }
    }

    /** Sends the code of the method just registered ("totp" or "authy"); the server then turns 2FA on. */
    fun confirm(method: String, code: String) {
        lifecycleScope.launch {
            when (val result = confirmRepository.confirm(method, code)) {
                is ConfirmResult.Enabled -> {
                    setResult(RESULT_OK)
                    finish()
                }
                is ConfirmResult.Error -> showError(result.message)
                is ConfirmResult.Unauthorized -> onTotpUnauthorized()
            }
        }
    }

    override fun onTotpSuccess(username: String, secret: String, qrCodeUri: String, azureUri: String?) =
        openConfirmScreen("totp", getString(R.string.two_factor_auth_totp_secret, username, secret, qrCodeUri))

    override fun onTotpError(message: String) = showError(message)

    override fun onTotpRejected() = showError(getString(R.string.two_factor_auth_rejected))

    override fun onTotpUnauthorized() = showError(getString(R.string.two_factor_auth_unauthorized))

    /** The server's answer: where the SMS went. */
    override fun onAuthySuccess(qrCodeUrl: String) = openConfirmScreen("authy", qrCodeUrl)

    override fun onAuthyError(message: String) = showError(message)

    override fun onAuthyRejected() = showError(getString(R.string.two_factor_auth_rejected))

    override fun onAuthyTooManyAttempts() = showError(getString(R.string.two_factor_auth_too_many_attempts))

    private fun openConfirmScreen(method: String, message: String) =
        navController.navigate(R.id.action_forceTwoFactorAuth_to_confirm, bundleOf("method" to method, "message" to message))

    /** Shown on the screen in front, each of which has the error line. */
    private fun showError(message: String) {
        findViewById<TextView>(R.id.two_factor_auth_error)?.text = message
    }
}
