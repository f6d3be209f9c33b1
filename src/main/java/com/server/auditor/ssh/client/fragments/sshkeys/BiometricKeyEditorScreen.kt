/*
 * Shows the values passed in the arguments ("label", "publicKey", "certificate", "id") and reacts
 * to the Action values collected from the shared view model, answering with Events such as Close.
 * Only Save and Delete touch the database, and each first reads the key again by its local id.
 * Certificate changes stay in the text view. Without a view model instance, no action is handled.
 */
package com.server.auditor.ssh.client.fragments.sshkeys

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.keymanager.KeyForm
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel.Action
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel.Event
import java.security.KeyStore
import kotlinx.coroutines.launch

/**
 * The biometric key editor: its label (editable), public key and certificate. Acts on the
 * screen's top-bar actions: save the label, copy or share the public key, attach, copy or drop a
 * certificate, open the host picker, delete the key (and its Keystore entry).
 */
class BiometricKeyEditorScreen : Fragment() {
    private lateinit var label: android.widget.EditText
    private lateinit var publicKey: TextView
    private lateinit var certificate: TextView

    /**
     * Missing arguments or a missing "id" give 0L.
     */
    private val keyId get() = arguments?.getLong("id") ?: 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = KeyForm(requireContext())
        label = form.field("Label", arguments?.getString("label") ?: "")
        publicKey = form.text(arguments?.getString("publicKey") ?: "")
        certificate = form.text(arguments?.getString("certificate") ?: "")
        return form.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Actions are handled only while the view exists, since collection runs in its lifecycle
        // scope.
        val model = BiometricKeyEditorScreenViewModel.getInstance() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            model.composeActions.collect { onAction(model, it) }
        }
    }

    fun onAction(model: BiometricKeyEditorScreenViewModel, action: Action) {
        when (action) {
            Action.Save -> {
                val adapter = SshKeyDBAdapter()
                // Save writes only the label into the stored key; the certificate shown on screen
                // is not written.
                adapter.getItemByLocalId(keyId)?.let {
                    it.label = label.text.toString()
                    adapter.editByLocalId(keyId, it)
                }
                // Close is sent whether or not a stored key matched the id.
                model.sendEvent(Event.Close)
            }
            Action.CopyPublicKey -> copy(publicKey.text.toString())
            Action.SharePublicKey -> startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, publicKey.text.toString()), null)
            )
            // The host selector opens for this key (its first id names the key to export).
            Action.ExportToHost -> model.sendEvent(Event.HostSelected(keyId))
            is Action.HostSelectorResult -> model.sendEvent(Event.HostSelected(action.hostId))
            // The certificate currently shown goes out with the paste request.
            Action.AddCertificate -> model.sendEvent(Event.PasteCertificate(certificate.text.toString()))
            is Action.CertificatePasted -> certificate.text = action.result.certificate
            // A cancelled paste leaves the certificate as it was.
            Action.CertificatePasteCancelled -> Unit
            Action.CopyCertificate -> copy(certificate.text.toString())
            // Only clears the text; the stored key does not change.
            Action.DeleteCertificate -> certificate.text = ""
            Action.Delete -> {
                val adapter = SshKeyDBAdapter()
                // The Keystore entry is removed first, and runCatching swallows any failure there,
                // so the database row is deleted even if the entry cannot be removed. A key
                // without an alias skips that step.
                adapter.getItemByLocalId(keyId)?.let { key ->
                    key.biometricAlias?.let { alias ->
                        runCatching { KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(alias) }
                    }
                    adapter.deleteItem(key)
                }
                model.sendEvent(Event.Close)
            }
        }
    }

    private fun copy(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "key" is only the clip's label; the text is copied as plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText("key", text))
    }
}
