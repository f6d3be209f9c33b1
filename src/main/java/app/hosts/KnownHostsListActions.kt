package app.hosts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.bridge.EmptyViewsComposeXmlBridgeHolder
import com.server.auditor.ssh.client.models.KnownHost
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute

/*
 * What the known hosts list does for the screen's requests (KnownHostsFragmentExtensions'
 * observeEvents), and its empty views by key, as the vault state shows or hides them.
 */

fun KnownHostsFragment.navigateBack() = requireActivity().onBackPressedDispatcher.onBackPressed()

fun KnownHostsFragment.closeScreen() {
    parentFragmentManager.popBackStack()
}

fun KnownHostsFragment.copyText(text: String) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("known host", text))
}

/** Opens the known host's key in the detail pane, as a tap on its row does. */
fun KnownHostsFragment.openHost(host: KnownHost) {
    getViewModel().sendFragmentAction(
        KnownHostsScreenViewModel.FragmentAction.Navigate(KnownHostsNavGraphRoute.ViewKnownHostRoute(host.id))
    )
}

/** The list has no help page of its own in this slice. */
fun KnownHostsFragment.showHelp() = Unit

/** The registered empty views, each as the vault state switches it. */
val EmptyViewsComposeXmlBridgeHolder.holders: Map<String, EmptyViewSwitch>
    get() = viewsByKey.mapValues { EmptyViewSwitch(it.value) }

class EmptyViewSwitch(private val holder: app.emptyviews.ComposeEmptyViewHolder) {
    /** Shows or hides the view; onClick (if any) is what a tap on it does. */
    fun setVisible(visible: Boolean, onClick: (() -> Unit)?) {
        holder.setVisible(visible, null)
        holder.view.setOnClickListener(onClick?.let { click -> View.OnClickListener { click() } })
    }
}
