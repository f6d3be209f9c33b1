package com.server.auditor.ssh.client.ui.auth.promo.domain

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * "Install the desktop app" after sign-up: copies the download link, or has the server e-mail it to
 * the signed-in account, and waits while the screen shows; Skip ends the wait. hasDesktop turns
 * true once the server reports a desktop sign-in of the account.
 */
class WelcomeDesktopAppPromoViewModel(application: Application) : AndroidViewModel(application) {

    private val clientFactory = SyncRestApiClientFactory(Json { ignoreUnknownKeys = true })

    private val _isWaiting = MutableStateFlow(false)
    val isWaiting = _isWaiting.asStateFlow()

    private val _linkSent = MutableStateFlow(false)
    val linkSent = _linkSent.asStateFlow()

    private val _isCopied = MutableStateFlow(false)
    val isCopied = _isCopied.asStateFlow()

    private val _hasDesktop = MutableStateFlow(false)
    val hasDesktop = _hasDesktop.asStateFlow()

    private val _onSkipWaiting = Channel<Unit>(Channel.BUFFERED)
    val onSkipWaiting = _onSkipWaiting.receiveAsFlow()

    /** The screen waits for the desktop app only while it is shown. */
    fun updateScreenStarted(started: Boolean) {
        _isWaiting.value = started && !_hasDesktop.value
    }

    fun onSkipPressed() {
        _isWaiting.value = false
        viewModelScope.launch { _onSkipWaiting.send(Unit) }
    }

    fun onCopyPressed() {
        val context = getApplication<Application>()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, context.getString(R.string.welcome_install_desktop_link_uri)))
        _isCopied.value = true
    }

    /** Sent once: the button stays off after the server took the request; a failed request can be retried. */
    fun onGetEmailPressed() {
        if (_linkSent.value) return
        val client = clientFactory.createAuthenticatedRestApiClient() ?: return
        _linkSent.value = true
        viewModelScope.launch {
            val sent = try {
                withContext(Dispatchers.IO) { client.sendDesktopLink() }.isSuccessful
            } catch (e: IOException) {
                false
            }
            if (!sent) _linkSent.value = false
        }
    }
}
