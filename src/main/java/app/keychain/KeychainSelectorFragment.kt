/*
 * Shows the keychain list as a picker for identities rather than SSH keys, optionally tied to one
 * encryption target. The target comes from the "current_encrypted_with" argument, is recorded in
 * lockedEncryptedWith and drives the vault selector binding. onCreateView adds recycler padding
 * from dimension resources. onViewCreated sets the empty title, binds the selector, and applies
 * the fragment arguments to the root view and the swipe-refresh layout. Item touches are not
 * consumed, and the view model is reused when an instance already exists.
 */
package app.keychain

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.applyArguments
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import app.hosts.menu.ItemCheckListener
import app.vault.selector.VaultMenuHelper

class KeychainSelectorFragment : KeychainFragment() {

    override fun isIdentityPickerMode(): Boolean = true
    override fun isSshKeyPickerMode(): Boolean = false
    override fun getEmptyHintRes(): Int = R.string.empty_hint_ssh_identities
    /**
     * Returns null when the argument is absent; when it is present, the value is also stored in
     * lockedEncryptedWith, so every call, including the one in onViewCreated, refreshes that
     * field.
     */
    override fun getTargetEncryptedWith(): Long? {
        val args = arguments
        if (args != null && args.containsKey("current_encrypted_with")) {
            val value = args.getLong("current_encrypted_with")
            lockedEncryptedWith = value
            return value
        }
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val paddingHorizontal = resources.getDimension(R.dimen.recycler_padding_right_left).toInt()
        val paddingBottom = resources.getDimension(R.dimen.recycler_padding_bottom).toInt()
        val paddingTop = resources.getDimension(R.dimen.recycler_padding_top).toInt()
        recyclerView.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.empty_title).setText(R.string.identity_select_empty_title)

        // Bind the vault selector to the encryption target passed in the arguments
        val spinner = view.findViewById<VaultSelectorView>(R.id.vault_selector)
        VaultMenuHelper.bindVaultSelectorWithoutCallback(spinner, getTargetEncryptedWith())

        val args = arguments
        val root = getView()
        // Both the arguments and the view must be non-null, and the swipe-refresh layout gets the
        // same arguments only if it exists in this layout.
        if (args != null && root != null) {
            applyArguments(root, args)
            val swipeRefresh = root.findViewById<View>(R.id.swipeRefreshLayout)
            if (swipeRefresh != null) applyArguments(swipeRefresh, args)
        }
    }

    override fun onContainerTouch(position: Int, touchPoint: Point?, checkedChangeListener: ItemCheckListener): Boolean {
        // Returning false leaves the touch unhandled here, in contrast to the click path, which
        // defers to the parent.
        return false
    }

    override fun onContainerClick(position: Int, checkedChangeListener: ItemCheckListener) {
        super.onContainerClick(position, checkedChangeListener)
    }

    override fun getViewModel(): KeychainScreenViewModel {
        // Reuse an existing view model if one is available, otherwise create it for this fragment
        if (viewModel == null) {
            viewModel = KeychainScreenViewModel.findInstance()
            if (viewModel == null) {
                viewModel = ViewModelProvider(this).get(KeychainScreenViewModel::class.java)
            }
        }
        return viewModel
    }

    companion object
}
