/*
 * Holds the typed password as a byte array and keeps the strength state in step with it.
 * updatePassword scores the password locally and sets the label, the check button and Continue.
 * onCheckPasswordClicked runs the breach lookup in a job that any later edit cancels. A found
 * breach forces strength 0 and disables Continue until the password changes. Byte arrays are
 * zeroed when replaced or when the view model is cleared, which is why the arrays handed to
 * navigation and to the breach check are copies.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import java.io.IOException
import java.security.MessageDigest
import kotlin.math.ln
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strength.PasswordStrengthState

/**
 * The sign-up password step: scores each new password (0-4; Continue needs at least 3 and no known
 * breach), checks it on request against the breached-password range service (only the first five
 * hex digits of its SHA-1 leave the device), and hands a copy on to the vault step.
 */
class WelcomeSignUpEnterPasswordViewModel(
    private val authenticationModel: AuthenticationModel,
    application: Application,
) : AndroidViewModel(application) {

    class NavigateToInitVault(val password: ByteArray)

    /**
     * This class owns the array: updatePassword zeroes the array it replaces. So the screen must
     * pass a fresh array on each edit and must not reuse one it has already handed over.
     */
    private val _password = MutableStateFlow(ByteArray(0))
    val password = _password.asStateFlow()

    private val _passwordStrengthState = MutableStateFlow(PasswordStrengthState())
    val passwordStrengthState = _passwordStrengthState.asStateFlow()

    private val _navigateToInitVault = Channel<NavigateToInitVault>(Channel.BUFFERED)
    val navigateToInitVault = _navigateToInitVault.receiveAsFlow()

    private val _openHIBPDocumentation = Channel<Unit>(Channel.BUFFERED)
    val openHIBPDocumentation = _openHIBPDocumentation.receiveAsFlow()

    /**
     * The running breach check, if any. It is kept so that a new edit or a new check can cancel
     * it, and an old answer cannot land on a different password.
     */
    private var breachCheckJob: Job? = null

    fun updatePassword(newPassword: ByteArray) {
        breachCheckJob?.cancel()
        _password.value.fill(0)
        _password.value = newPassword
        val score = score(newPassword)
        // Empty input gives strength -1 and no label or check button. For example, "Password1"
        // uses lower case, upper case and digits, so the pool is 62. That gives about 53.6 bits
        // and a score of 3, so Continue is enabled.
        _passwordStrengthState.value = PasswordStrengthState(
            strength = if (newPassword.isEmpty()) -1 else score,
            label = if (newPassword.isNotEmpty() && score < MIN_SCORE) getString(R.string.password_too_weak) else "",
            showCheckButton = newPassword.isNotEmpty(),
            isContinueEnabled = score >= MIN_SCORE,
        )
    }

    fun updateReceivedApiError(apiError: String) {
        _passwordStrengthState.value = _passwordStrengthState.value.copy(label = apiError)
    }

    fun onContinueClicked() {
        // Only the current state gates navigation, so a breached password, with Continue disabled,
        // cannot go on.
        if (!_passwordStrengthState.value.isContinueEnabled) return
        // A copy is sent because this array is zeroed on the next edit and when the view model is
        // cleared.
        viewModelScope.launch { _navigateToInitVault.send(NavigateToInitVault(_password.value.copyOf())) }
    }

    fun onCheckPasswordClicked() {
        // Copied so that an edit during the lookup, which zeroes the current array, cannot change
        // the bytes being hashed. The copy is zeroed once the lookup returns.
        val password = _password.value.copyOf()
        if (password.isEmpty()) return
        breachCheckJob?.cancel()
        _passwordStrengthState.value = _passwordStrengthState.value.copy(isChecking = true, showCheckButton = false)
        breachCheckJob = viewModelScope.launch {
            val count = breachCount(password)
            password.fill(0)
            val state = _passwordStrengthState.value.copy(isChecking = false)
            // null means the service could not be asked, so the check button comes back for a
            // retry. A count above 0 sets strength 0 and disables Continue. A count of 0 keeps the
            // local score and shows the not-found label.
            _passwordStrengthState.value = when {
                count == null -> state.copy(label = getString(R.string.password_breach_check_failed), showCheckButton = true)
                count > 0 -> state.copy(strength = 0, label = "", isBreached = true, breachCount = count,
                    showHowDoWeKnow = true, isContinueEnabled = false)
                else -> state.copy(label = getString(R.string.password_not_found_in_breaches), showHowDoWeKnow = true)
            }
        }
    }

    fun onHowDoWeKnowClicked() {
        viewModelScope.launch { _openHIBPDocumentation.send(Unit) }
    }

    /**
     * Wipes the last password bytes when the screen goes away. Copies already sent on are not
     * touched.
     */
    override fun onCleared() {
        _password.value.fill(0)
    }

    private fun getString(id: Int) = getApplication<Application>().getString(id)

    /**
     * An estimate of the guessing effort from the length and the kinds of characters used; a
     * password that holds the e-mail's name part scores at most 1.
     */
    private fun score(password: ByteArray): Int {
        val text = String(password, Charsets.UTF_8)
        var pool = 0
        if (text.any { it.isLowerCase() }) pool += 26
        if (text.any { it.isUpperCase() }) pool += 26
        if (text.any { it.isDigit() }) pool += 10
        if (text.any { !it.isLetterOrDigit() }) pool += 33
        // Bits are the length times log2 of the pool. For example, "abcdefgh" uses only lower
        // case, so the pool is 26 and the result is 8 × 4.70 ≈ 37.6 bits, which scores 2.
        val bits = if (pool == 0) 0.0 else text.length * ln(pool.toDouble()) / ln(2.0)
        val score = when {
            bits < 28 -> 0
            bits < 36 -> 1
            bits < 50 -> 2
            bits < 64 -> 3
            else -> 4
        }
        // The name part is everything before the first '@', or the whole e-mail when there is no
        // '@'. Names shorter than 3 characters are not checked, so they do not cap a password's
        // score.
        val name = authenticationModel.email.substringBefore('@')
        return if (name.length >= 3 && text.contains(name, ignoreCase = true)) minOf(score, 1) else score
    }

    /** How often the password appears in known breaches; null when the service could not be asked. */
    private suspend fun breachCount(password: ByteArray): Int? {
        // SHA-1 of the raw bytes, written as 40 upper-case hex digits. Only the first five are
        // sent, and the answer is read as lines of the form suffix:count.
        val hash = MessageDigest.getInstance("SHA-1").digest(password).joinToString("") { "%02X".format(it) }
        return try {
            val response = withContext(Dispatchers.IO) {
                PasswordBreachApiClientFactory().createPasswordBreachApiClient().getRange(hash.take(5))
            }
            // A missing body counts as a failed lookup and gives null. No line matching the other
            // 35 hex digits (case ignored) means 0, and so does an unreadable count after a match.
            val body = response.body()?.string() ?: return null
            body.lineSequence().map { it.trim().split(':') }
                .firstOrNull { it.size == 2 && it[0].equals(hash.drop(5), ignoreCase = true) }
                ?.get(1)?.toIntOrNull() ?: 0
        } catch (e: IOException) {
            // Only an IOException becomes null; any other exception from the client is not caught
            // here.
            null
        }
    }

    /**
     * Passes the authentication model in. checkNotNull throws IllegalStateException when the
     * creation extras carry no Application.
     */
    class Factory(private val authenticationModel: AuthenticationModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            WelcomeSignUpEnterPasswordViewModel(
                authenticationModel,
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]),
            ) as T
    }

    private companion object {
        const val MIN_SCORE = 3
    }
}
