/*
 * Keeps the chain being edited in the shared ChainHostEditorScreenViewModel, not in the fragment,
 * and redraws it as plain rows after every change. The first view seeds that list from the
 * arguments' chainingHost. After that, actions arriving on model.composeActions add hosts or
 * finish the edit. Tapping a row removes that host. "Add host" and the final result both go out
 * through model.sendUiEvent, so the screen around this fragment handles the picker and the saving.
 */
package com.server.auditor.ssh.client.navigation.chainhosts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.args.ChainHostEditorArguments
import app.di.AppComponents
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostEditorScreenViewModel
import kotlinx.coroutines.launch

/**
 * The chain editor shown inside ComposeChainHostEditorScreen: the jump hosts in the order the
 * connection goes through them, then the host the chain ends at. Tapping a jump host takes it out
 * of the chain; "Add host" asks the screen for the host picker, whose choice comes back as
 * SetHostId and is added at the end. The screen's save (ComposeAction.Close) hands the chain back
 * as ResultReady.
 */
class ChainHostEditor : Fragment() {

    private lateinit var rows: LinearLayout

    /**
     * The model is looked up from a static instance on every access, so it must be registered
     * before the view is created, or error() throws an IllegalStateException.
     */
    private val model: ChainHostEditorScreenViewModel
        get() = ChainHostEditorScreenViewModel.instance ?: error("ChainHostEditorScreenViewModel is not registered")

    /**
     * The arguments bundle is parsed again on every access. That bundle is where the final host
     * and the chain's sshConfigId come from.
     */
    private val arguments: ChainHostEditorArguments
        get() = ChainHostEditorArguments.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return rows
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chain is seeded only while the model has none, so when the view is recreated the
        // edits already in the model are kept. A missing chainingHost or hostList starts an empty
        // chain, and null entries are dropped.
        if (model.chainHosts == null) {
            model.chainHosts = arguments.chainingHost?.hostList?.filterNotNull()?.toMutableList() ?: mutableListOf()
        }
        showChain()
        viewLifecycleOwner.lifecycleScope.launch {
            // Actions are collected only while the view is at least STARTED. Collection stops with
            // the view's lifecycle, so a destroyed view is never redrawn.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.composeActions.collect(::onAction)
            }
        }
    }

    private fun onAction(action: ChainHostEditorScreenViewModel.ComposeAction) {
        // Actions that arrive before the chain is seeded are dropped.
        val chain = model.chainHosts ?: return
        when (action) {
            is ChainHostEditorScreenViewModel.ComposeAction.SetHostId -> {
                val host = AppComponents.getInstance().getHostRepository().getHost(action.hostId)
                // An id that finds no host, or a host whose id is already in the chain, is
                // skipped. The rows are redrawn in either case.
                if (host != null && chain.none { it.id == host.id }) chain.add(host)
                showChain()
            }
            // The chain is copied into a new ArrayList, so removing rows afterwards does not
            // change the result already sent. The sshConfigId is taken from the original
            // arguments.
            ChainHostEditorScreenViewModel.ComposeAction.Close -> model.sendUiEvent(
                ChainHostEditorScreenViewModel.UiEvent.ResultReady(
                    ChainingHostResult(ChainingHost(arguments.chainingHost?.sshConfigId, ArrayList(chain)))
                )
            )
        }
    }

    private fun showChain() {
        val context = requireContext()
        // The whole list is rebuilt on every change: the host rows in chain order, then "Add
        // host", then the final host, which cannot be tapped.
        rows.removeAllViews()
        model.chainHosts?.forEach { host ->
            rows.addView(TextView(context).apply {
                text = host.alias + " (" + host.host + ")"
                setOnClickListener {
                    // The host is removed from the model's list itself, so the removal survives a
                    // redraw and appears in the saved result.
                    model.chainHosts?.remove(host)
                    showChain()
                }
            })
        }
        rows.addView(TextView(context).apply {
            text = "Add host"
            setOnClickListener {
                model.sendUiEvent(ChainHostEditorScreenViewModel.UiEvent.SelectChainHost("selected_host_id", null))
            }
        })
        rows.addView(TextView(context).apply { text = "→ " + arguments.finalHostForChain })
    }
}
