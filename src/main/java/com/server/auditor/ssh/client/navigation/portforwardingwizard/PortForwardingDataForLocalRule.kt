/*
 * Shows the local rule's port step as three fields filled in from the wizard's data. The values
 * are written back into that same data object only when both ports pass validPort. The wizard then
 * moves on to the label step through PortForwardingDataForLocalRuleScreenViewModel. validPort is
 * also used by the remote and dynamic steps. It turns the field's text into a number for
 * PortNumberValidator and collects the validator's callbacks into a result.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.portforwarding.PortNumberValidator
import args.WizardArgs
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingDataForLocalRuleScreenViewModel

/**
 * The local rule's ports step: the local port, the bind address and the destination port. Each
 * port is checked (PortNumberValidator: digits, 0 to 65535); a bad one is marked on its field and
 * the wizard stays. With both ports valid the wizard goes on to the label.
 */
class PortForwardingDataForLocalRule : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // wizardData is changed in place and then handed to the next route, so this step's values
        // travel on with the object it was given.
        val wizardData = WizardArgs.fromBundle(arguments).wizardData
        val form = LinearLayout(requireContext())
        form.orientation = LinearLayout.VERTICAL
        fun field(hint: String, value: String) = EditText(requireContext()).apply {
            this.hint = hint
            setText(value)
            form.addView(this)
        }
        // A negative stored port counts as unset and shows an empty field, so the hint is visible.
        val localPort = field("Local port number", if (wizardData.localPortNumber >= 0) wizardData.localPortNumber.toString() else "")
        val bindAddress = field("Bind address", wizardData.bindAddress)
        val destinationPort = field("Destination port number", if (wizardData.destinationPortNumber >= 0) wizardData.destinationPortNumber.toString() else "")
        form.addView(Button(requireContext()).apply {
            text = "Continue"
            setOnClickListener {
                // Both ports are checked before either result is tested, so both bad fields get
                // marked on a single tap.
                val local = validPort(localPort)
                val destination = validPort(destinationPort)
                if (local == null || destination == null) return@setOnClickListener
                wizardData.localPortNumber = local
                wizardData.bindAddress = bindAddress.text.toString()
                wizardData.destinationPortNumber = destination
                // When no model instance is registered, the values are still written to wizardData
                // but the wizard does not move on.
                PortForwardingDataForLocalRuleScreenViewModel.getInstance()
                    ?.navigateTo(PortForwardingNavGraphRoute.LabelForRuleRoute(wizardData))
            }
        })
        return form
    }
}

/** The field's port, or null (with the field marked) when it is not one. */
internal fun validPort(field: EditText): Int? {
    // Set from the callback. It is read right after validatePort returns, so only a callback made
    // during that call can make the port count as valid.
    var valid = false
    val text = field.text.toString()
    val validator = PortNumberValidator(object : PortNumberValidator.ValidationCallback {
        override fun onInvalidInput() {
            field.error = "Enter a port number"
        }

        override fun onPortOutOfRange() {
            field.error = "The port must be between 0 and 65535"
        }

        override fun onValidPort() {
            valid = true
        }

        // Clears the error left by the previous attempt before the new result is marked.
        override fun onValidationStarted() {
            field.error = null
        }
    })
    // Text that is empty or contains a non-digit is passed as -1. A digit string too long for an
    // Int is capped at Int.MAX_VALUE instead of overflowing, so "99999999999" reaches the
    // validator as 2147483647.
    validator.validatePort(if (text.isNotEmpty() && text.all { it.isDigit() }) text.toBigInteger().min(Int.MAX_VALUE.toBigInteger()).toInt() else -1)
    // The text is parsed again here, not taken from the capped value that was passed to the
    // validator.
    return if (valid) text.toInt() else null
}
