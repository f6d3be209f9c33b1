/*
 * Generate reads the label, falling back to "Biometric key" when it is blank, and the
 * encrypted-with argument. It then runs create off the main thread with the button disabled, and
 * either shows a toast or asks the view model to open the editor for the stored key. create
 * records the Keystore aliases, lets KeystoreKeyGenerator make the pair, and finds the new alias
 * by comparing the alias lists before and after. sshPublicKey builds the OpenSSH form of the
 * public point byte by byte.
 */
package com.server.auditor.ssh.client.fragments.sshkeys

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.keys.KeystoreKeyGenerator
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.keymanager.KeyForm
import com.server.auditor.ssh.client.keymanager.encryptedWithArgument
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyGeneratorScreenViewModel
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.interfaces.ECPublicKey
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The biometric key form: a label, and Generate, which makes an EC P-256 key pair inside the
 * Android Keystore that needs a strong biometric for each use, and stores its public key.
 */
class GenerateBiometricKeyScreen : Fragment() {
    private lateinit var label: android.widget.EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = KeyForm(requireContext())
        label = form.field("Label")
        form.root.addView(Button(requireContext()).apply {
            text = "Generate"
            setOnClickListener { generate() }
        })
        return form.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = BiometricKeyGeneratorScreenViewModel.current ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Any compose action, whatever it is, closes the screen.
            model.composeActions.collect {
                model.sendEvent(BiometricKeyGeneratorScreenViewModel.ViewModelEvent.Close)
            }
        }
    }

    fun generate() {
        val model = BiometricKeyGeneratorScreenViewModel.current
        val name = label.text.toString().ifBlank { "Biometric key" }
        val encryptedWith = encryptedWithArgument(arguments)
        // Fetched on the main thread before the coroutine starts, so create needs nothing from the
        // fragment.
        val biometricManager = BiometricManager.from(requireContext())
        model?.setGenerateButtonEnabled(false)
        viewLifecycleOwner.lifecycleScope.launch {
            // Key generation and the database insert run on Dispatchers.IO; the button is enabled
            // again whether or not a key came back.
            val key = withContext(Dispatchers.IO) { create(biometricManager, name, encryptedWith) }
            model?.setGenerateButtonEnabled(true)
            if (key == null) {
                Toast.makeText(requireContext(), "A biometric key cannot be made on this device", Toast.LENGTH_LONG).show()
            } else {
                // The stored model goes to the editor, with its database id narrowed to Int.
                model?.sendEvent(
                    BiometricKeyGeneratorScreenViewModel.ViewModelEvent.EditKey(
                        EditKeyData(key, "edit_key_action", "", key.idInDatabase.toInt()), true
                    )
                )
            }
        }
    }

    companion object {
        /** Makes the Keystore key and stores it as a key whose biometric alias names it; null when refused. */
        fun create(biometricManager: BiometricManager, label: String, encryptedWith: Long?): SshKeyDBModel? {
            // A device without the Keystore refuses like a refused key.
            val keyStore = try {
                KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            } catch (e: Exception) {
                return null
            }
            // The aliases present before generation; the new key's alias is one that appears only
            // afterwards.
            val before = keyStore.aliases().toList().toSet()
            // Any exception from the generator counts as a refusal, and so does any result other
            // than Success.
            val result = try {
                KeystoreKeyGenerator(biometricManager) { algorithm: Any? ->
                    KeyPairGenerator.getInstance(algorithm as String, "AndroidKeyStore")
                }.createKey(null)
            } catch (e: Exception) {
                null
            }
            val pair = (result as? KeystoreKeyGenerator.KeyGenResult.Success)?.keyPair ?: return null
            // If no new alias starting with "hw_" appears, the key is still stored, with a null
            // alias.
            val alias = keyStore.aliases().toList().firstOrNull { it !in before && it.startsWith("hw_") }
            // Local time in the device's time zone, in a fixed pattern with English formatting.
            val datetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
            val model = SshKeyDBModel(label, null, "", sshPublicKey(pair.public as ECPublicKey), "ecdsa", datetime)
            model.biometricAlias = alias
            model.encryptedWith = encryptedWith
            // A key tied to an encrypted-with id is marked shared; a null id leaves it unshared.
            model.isShared = encryptedWith != null
            // add's return becomes idInDatabase, which generate then passes on to the editor.
            model.idInDatabase = SshKeyDBAdapter().add(model)
            return model
        }

        /** The OpenSSH line of a P-256 public key: "ecdsa-sha2-nistp256 <base64>". */
        fun sshPublicKey(key: ECPublicKey): String {
            val bytes = ByteArrayOutputStream()
            // Each field is written as an SSH string: a 4-byte big-endian length, then the bytes
            // themselves.
            DataOutputStream(bytes).use { out ->
                fun string(value: ByteArray) {
                    out.writeInt(value.size)
                    out.write(value)
                }
                string("ecdsa-sha2-nistp256".toByteArray())
                string("nistp256".toByteArray())
                // The point in uncompressed form: 0x04, then X and Y at 32 bytes each, 65 bytes in
                // all. The whole blob is 4+19 + 4+8 + 4+65 = 104 bytes, which encodes to 140
                // Base64 characters.
                string(byteArrayOf(4) + fixed(key.w.affineX) + fixed(key.w.affineY))
            }
            return "ecdsa-sha2-nistp256 " + Base64.getEncoder().encodeToString(bytes.toByteArray())
        }

        private fun fixed(value: BigInteger): ByteArray {
            // BigInteger.toByteArray is signed, so a coordinate with its top bit set comes out as
            // 33 bytes with a leading 0, and a smaller one as 31 bytes or fewer. Stripping the
            // zeros and padding on the left brings both to 32; for example, 31 bytes get one zero
            // in front.
            val raw = value.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
            return ByteArray(32 - raw.size) + raw
        }
    }
}
