/*
 * Builds the key form in code: label, type spinner, size and passphrase. In onViewCreated it
 * collects the current SshKeyGeneratorScreenViewModel's compose actions, and every emitted action
 * runs generate. generate reads the form, fills gaps with defaults from TYPES and builds an
 * SshKeyCreator. It generates the key on the IO dispatcher, then shows a toast on failure or asks
 * the view model to open the key editor on success. Both the view model and TYPES are shared
 * through companion-level state, so the spinner positions and setType depend on the order of
 * TYPES.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.keys.SshKeyCreator
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyGeneratorScreenViewModel
import keytypes.KeyAlgorithm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The key generator form: type, size, label and passphrase. The screen's Generate (top bar) makes
 * the key pair, stores it and opens it in the key editor.
 */
class GenerateSshKeyScreen : Fragment() {
    /**
     * These views are assigned in onCreateView, and generate reads them.
     */
    private lateinit var label: android.widget.EditText
    private lateinit var size: android.widget.EditText
    private lateinit var passphrase: android.widget.EditText
    private lateinit var type: Spinner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = KeyForm(requireContext())
        label = form.field("Label")
        type = Spinner(requireContext()).apply {
            // The spinner shows the names from TYPES, so a position indexes TYPES directly.
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, TYPES.map { it.first })
        }
        form.root.addView(type)
        // Left empty, the size falls back to the selected type's default.
        size = form.field("Key size", "")
        passphrase = form.field("Passphrase", secret = true)
        return form.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a current view model nothing is collected, and Generate has no effect on this
        // screen.
        val model = SshKeyGeneratorScreenViewModel.current ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The action's value is ignored. Any emission starts a generation.
            model.composeActions.collect { generate(model) }
        }
    }

    fun generate(model: SshKeyGeneratorScreenViewModel) {
        // An empty selection reports -1, which is raised to 0, so the type falls back to Ed25519.
        val (_, algorithm, defaultBits) = TYPES[type.selectedItemPosition.coerceAtLeast(0)]
        // With RSA selected, "4096" gives 4096, while an empty or non-numeric size gives 3072.
        val bits = size.text.toString().toIntOrNull() ?: defaultBits
        // A blank label becomes the type name plus " key", for example "ECDSA key".
        val name = label.text.toString().ifBlank { "${TYPES[type.selectedItemPosition.coerceAtLeast(0)].first} key" }
        val creator = SshKeyCreator(name, passphrase.text.toString(), bits, algorithm, 16, true)
        // The encryption setting comes from this fragment's arguments, read before the coroutine
        // starts.
        val encryptedWith = encryptedWithArgument(arguments)
        viewLifecycleOwner.lifecycleScope.launch {
            // Generation runs on the IO dispatcher, so the main thread is not blocked while the
            // key is made.
            val key = withContext(Dispatchers.IO) { creator.generate(encryptedWith) }
            // A null key means generation failed, and only a toast is shown.
            if (key == null) {
                Toast.makeText(requireContext(), "The key could not be generated", Toast.LENGTH_LONG).show()
            } else {
                // The stored key's database id is narrowed to Int for the editor data, and the
                // label goes along with it.
                model.sendFragmentAction(
                    SshKeyGeneratorScreenViewModel.FragmentAction.OpenKeyEditor(
                        EditKeyData(key, "edit_key_action", "", key.idInDatabase.toInt()), name
                    )
                )
            }
        }
    }

    /** Select type by position: 0 Ed25519, 1 RSA, 2 ECDSA. */
    fun setType(position: Int) = type.setSelection(position)

    companion object {
        // Each entry is (spinner name, algorithm, default bits). The cast on the first algorithm
        // widens the inferred list type to KeyAlgorithm.
        private val TYPES = listOf(
            Triple("Ed25519", KeyAlgorithm.Ed25519 as KeyAlgorithm, 256),
            Triple("RSA", KeyAlgorithm.Rsa, 3072),
            Triple("ECDSA", KeyAlgorithm.Ecdsa, 256),
        )
    }
}
