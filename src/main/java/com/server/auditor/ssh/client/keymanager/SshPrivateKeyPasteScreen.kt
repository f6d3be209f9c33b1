package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyPasteScreenViewModel
import com.valmenex.termius.libtermius.Keygen
import keymanager.SshPrivateKeyPasteScreenArgs
import java.io.Serializable

/**
 * The private-key paste form: key text and its passphrase. Done reads the key (OpenSSH, PEM or
 * PuTTY) and hands the key, passphrase and derived public key back to the key editor.
 */
class SshPrivateKeyPasteScreen : Fragment() {
    data class PastePrivateKeyResultData(
        val privateKey: String,
        val passphrase: String?,
        val publicKey: String?,
    ) : Serializable

    private lateinit var keyField: android.widget.EditText
    private lateinit var passphraseField: android.widget.EditText
    private lateinit var error: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = KeyForm(requireContext())
        val initial = arguments?.let { SshPrivateKeyPasteScreenArgs.fromBundle(it).privateKey } ?: ""
        keyField = form.field("Private key", initial, multiLine = true)
        passphraseField = form.field("Passphrase", secret = true)
        error = form.text("")
        form.root.addView(Button(requireContext()).apply {
            text = "Done"
            setOnClickListener { submit() }
        })
        return form.root
    }

    /** Reads the key; on success sends ResultReady to the screen's model, else shows why. */
    fun submit(): PastePrivateKeyResultData? {
        val result = read(keyField.text.toString(), passphraseField.text.toString())
        if (result == null) {
            error.text = "Not a private key, or a wrong passphrase"
        } else {
            SshKeyPasteScreenViewModel.viewModel?.sendAction(SshKeyPasteScreenViewModel.Action.ResultReady(result))
        }
        return result
    }

    companion object {
        /** The key, its passphrase (null when it has none) and public key; null when unreadable. */
        fun read(text: String, passphrase: String): PastePrivateKeyResultData? {
            val key = text.trim()
            if (!Keygen.validatePrivateKeyFormat(key)) return null
            val encrypted = Keygen.checkPrivateKeyEncrypted(key)
            if (encrypted && !Keygen.checkPrivateKeyEncryptedWithPassword(key, passphrase)) return null
            val secret = passphrase.takeIf { encrypted }
            return PastePrivateKeyResultData(key, secret, Keygen.generatePublicFromPrivate(key, secret))
        }
    }
}
