/*
 * Builds a proxy form in code: a type spinner, host, port, username, password and an identity
 * button. The form is filled from the bound ProxyEditorScreenViewModel and becomes a
 * ProxyDataMediator when the view model emits Save. The view model must be bound in
 * ProxyEditorScreenViewModel.instance before the view is created, because the viewModel getter
 * throws otherwise. Identity choice goes out as a screen event and comes back as a SetIdentity
 * action, which overwrites username and password. Actions are collected only while the view is at
 * least started.
 */
package fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ProxyEditorScreenViewModel
import kotlinx.coroutines.launch

/**
 * The proxy form of the proxy editor screen: type (http, socks4, socks5), host, port, and the
 * username and password that sign in to it (or the identity picked for it). Save hands the
 * filled-in proxy to the callback; an empty host or a port outside 1..65535 is refused.
 */
class ProxyMediatorFragment : Fragment() {

    /**
     * Kotlin callers can pass a lambda; its one method receives the finished mediator after
     * validation passes.
     */
    fun interface Callback {
        fun onMediatorSelected(mediator: ProxyDataMediator)
    }

    /**
     * If save runs without a callback, the form is still validated but nothing is delivered.
     */
    private var callback: Callback? = null

    private lateinit var typeSpinner: Spinner
    private lateinit var hostField: EditText
    private lateinit var portField: EditText
    private lateinit var usernameField: EditText
    private lateinit var passwordField: EditText
    /**
     * Taken from the stored proxy or the last SetIdentity action and carried into the saved
     * mediator; null means no identity was picked.
     */
    private var identityId: Long? = null
    private var isValueSaved: Boolean = false

    /**
     * Read on every access, so each use sees whatever view model is bound at that moment; error
     * throws IllegalStateException when none is bound.
     */
    private val viewModel: ProxyEditorScreenViewModel
        get() = ProxyEditorScreenViewModel.instance ?: error("ProxyEditorScreenViewModel is not bound")

    fun setMediatorCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        typeSpinner = Spinner(context).apply {
            // The spinner items are the enum constant names in declaration order, so a spinner
            // position matches the Proxy.Type.values() index.
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, Proxy.Type.values().map { it.name })
        }
        hostField = EditText(context).apply { setSingleLine() }
        portField = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        usernameField = EditText(context).apply { setSingleLine() }
        passwordField = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val identityButton = TextView(context).apply {
            setOnClickListener {
                // Sends the identity id now held so the screen can mark it; the choice comes back
                // through onComposeAction.
                viewModel.sendScreenEvent(ProxyEditorScreenViewModel.ScreenEvent.IdentitySelected(identityId))
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(typeSpinner)
            addView(hostField)
            addView(portField)
            addView(usernameField)
            addView(passwordField)
            addView(identityButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A stored type that matches no enum name gives indexOfFirst -1, which is clamped to 0 so
        // the first type is selected instead of failing.
        viewModel.proxy?.let { proxy ->
            typeSpinner.setSelection(Proxy.Type.values().indexOfFirst { it.name == proxy.type }.coerceAtLeast(0))
            hostField.setText(proxy.host)
            portField.setText(proxy.port?.toString().orEmpty())
            usernameField.setText(proxy.username.orEmpty())
            passwordField.setText(proxy.password.orEmpty())
            identityId = proxy.selectedKeyChainId
            isValueSaved = proxy.isValueSaved
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels collection when the view drops below STARTED and
                // restarts it on return, so actions emitted while the view is stopped are not
                // handled here.
                viewModel.composeActions.collect(::onComposeAction)
            }
        }
    }

    private fun onComposeAction(action: ProxyEditorScreenViewModel.ComposeAction) {
        when (action) {
            ProxyEditorScreenViewModel.ComposeAction.Save -> save()
            is ProxyEditorScreenViewModel.ComposeAction.SetIdentity -> {
                identityId = action.identity.id
                // Both fields are replaced even when the identity has no username or password; a
                // null becomes empty text.
                isValueSaved = action.identity.isVisible
                usernameField.setText(action.identity.username.orEmpty())
                passwordField.setText(action.identity.password.orEmpty())
            }
        }
    }

    private fun save() {
        val host = hostField.text.toString().trim()
        // Non-numeric text, or a number too large for an Int, gives null and is caught below. For
        // example, "70000" parses but fails the 1..65535 range.
        val port = portField.text.toString().toIntOrNull()
        if (host.isEmpty()) {
            hostField.error = getString(R.string.required_field)
            return
        }
        // The host is checked first, so when both are invalid only the host field shows its error.
        if (port == null || port !in 1..65535) {
            portField.error = getString(R.string.required_field)
            return
        }
        // The spinner falls back to the http name when nothing is selected. Empty username or
        // password text becomes null, so the mediator carries no blank credentials. The id and
        // vault come from the view model's proxy and encryptedWith.
        val mediator = ProxyDataMediator(
            viewModel.proxy?.id,
            typeSpinner.selectedItem?.toString() ?: Proxy.Type.http.name,
            host,
            port,
            identityId,
            usernameField.text.toString().ifEmpty { null },
            passwordField.text.toString().ifEmpty { null },
            isValueSaved,
            viewModel.encryptedWith,
        )
        callback?.onMediatorSelected(mediator)
    }
}
