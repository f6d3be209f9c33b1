package com.server.auditor.ssh.client.fragments

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.keys.WebauthnKeyRegistrar
import args.GenerateWebAuthnKeyArgs
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.keymanager.KeyForm
import com.server.auditor.ssh.client.keymanager.encryptedWithArgument
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.WebAuthnKeyGeneratorScreenViewModel
import com.valmenex.termius.libtermius.SKKeyInfo
import devices.SecurityKeyStandIn
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The security-key (FIDO2) form: a label and passphrase, and Register, which asks the security key
 * for an attestation and turns it into an sk-type SSH key. The attestation comes from the device
 * (NFC/USB) held to the phone (here the stand-in `devices.SecurityKeyStandIn`); with none, nothing is stored
 * and the form says so.
 */
class GenerateWebAuthnKey : Fragment() {
    private lateinit var label: android.widget.EditText
    private lateinit var passphrase: android.widget.EditText
    private lateinit var status: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = KeyForm(requireContext())
        label = form.field("Label")
        passphrase = form.field("Passphrase", secret = true)
        status = form.text("")
        form.root.addView(Button(requireContext()).apply {
            text = "Register security key"
            setOnClickListener { registerWithSecurityKey() }
        })
        return form.root
    }

    /** Asks the security key held to the device for a new credential (the application "ssh:"), then registers it. */
    private fun registerWithSecurityKey() {
        val keyInfo = SKKeyInfo()
        val challenge = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val attestation = try {
            SecurityKeyStandIn.connected()?.makeCredential(keyInfo.application, MessageDigest.getInstance("SHA-256").digest(challenge))
        } catch (e: Exception) {
            null
        }
        register(keyInfo, attestation ?: ByteArray(0))
    }

    /** Registers with the security key's answer; returns the stored key, or null when none came. */
    fun register(keyInfo: SKKeyInfo, attestationObject: ByteArray): SshKeyDBModel? {
        val key = WebauthnKeyRegistrar().registerKey(passphrase.text.toString().ifEmpty { null }, keyInfo, attestationObject)
        if (key == null) {
            status.text = "No security key answered"
            return null
        }
        val encryptedWith = encryptedWithArgument(arguments)
        val datetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
        val name = label.text.toString().ifBlank { "Security key" }
        val model = SshKeyDBModel(name, passphrase.text.toString().ifEmpty { null }, key.privateKey, key.publicKey,
            keytypes.KeyAlgorithm.SkEcdsa.keyTypeName, datetime)
        model.encryptedWith = encryptedWith
        model.isShared = encryptedWith != null
        model.idInDatabase = SshKeyDBAdapter().add(model)
        val funnelId = arguments?.let { GenerateWebAuthnKeyArgs.fromBundle(it).funnelId }
        WebAuthnKeyGeneratorScreenViewModel.current?.sendEvent(
            WebAuthnKeyGeneratorScreenViewModel.ViewEvent.KeyGenerated(
                EditKeyData(model, "edit_key_action", "", model.idInDatabase.toInt()), funnelId
            )
        )
        return model
    }
}
