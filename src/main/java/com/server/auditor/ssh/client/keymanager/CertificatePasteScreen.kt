/*
 * The form has one multi-line field, prefilled from the navigation argument, and a Done button.
 * submit runs read on the field text. On failure it shows an error. On success it sends a
 * PassResult to whichever SshCertificateScreenViewModel is current. read is a pure check: it
 * splits the text, checks the type suffix, Base64-decodes the second part and compares the type
 * name embedded at the start of the blob with the first part.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.keys.CertificatePasteScreenArgs
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshCertificateScreenViewModel
import java.io.Serializable

/**
 * The certificate paste form. Done checks that the text is an OpenSSH certificate line
 * ("<type>-cert-v01@openssh.com <base64> [comment]") and hands it back to the key editor.
 */
class CertificatePasteScreen : Fragment() {
    /**
     * Serializable so it can travel as a result. It holds the whole trimmed text, comment
     * included.
     */
    data class PasteCertificateResultData(val certificate: String) : Serializable

    private lateinit var field: android.widget.EditText
    private lateinit var error: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = KeyForm(requireContext())
        // Without arguments the field starts empty.
        val initial = arguments?.let { CertificatePasteScreenArgs.fromBundle(it).certificate } ?: ""
        field = form.field("Certificate", initial, multiLine = true)
        error = form.text("")
        form.root.addView(Button(requireContext()).apply {
            text = "Done"
            setOnClickListener { submit() }
        })
        return form.root
    }

    /**
     * The result is returned as well as sent, so a caller can tell whether the text was accepted.
     * Null means rejected.
     */
    fun submit(): PasteCertificateResultData? {
        val result = read(field.text.toString())
        if (result == null) {
            error.text = "Not an OpenSSH certificate"
        } else {
            // If no view model is current, an accepted certificate is not sent anywhere.
            SshCertificateScreenViewModel.current?.sendFragmentAction(SshCertificateScreenViewModel.FragmentAction.PassResult(result))
        }
        return result
    }

    companion object {
        fun read(text: String): PasteCertificateResultData? {
            val parts = text.trim().split(Regex("\\s+"))
            // Fewer than two parts, or a type that does not end in the certificate suffix, is
            // rejected before any decoding.
            if (parts.size < 2 || !parts[0].endsWith("-cert-v01@openssh.com")) return null
            val blob = try {
                // Text that is not valid Base64 throws IllegalArgumentException, which turns into
                // a null result.
                Base64.decode(parts[1], Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                return null
            }
            // The blob opens with the same type name, as an SSH string.
            val length = blob.take(4).fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xff) }
            // A set top bit makes the length negative. The size check keeps the String read inside
            // the blob, and the decoded name must equal the first part exactly.
            if (length < 0 || blob.size - 4 < length || String(blob, 4, length, Charsets.US_ASCII) != parts[0]) return null
            // The returned text keeps the original spacing within the trimmed input.
            return PasteCertificateResultData(text.trim())
        }
    }
}
