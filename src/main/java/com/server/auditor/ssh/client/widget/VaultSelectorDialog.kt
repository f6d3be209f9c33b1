package com.server.auditor.ssh.client.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lorrerex.VaultRepository
import app.vault.selector.VaultAccess
import app.vault.selector.VaultContainer
import app.vault.selector.VaultListItem
import app.vault.selector.VaultSelectorAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dq.ConflictItem
import kotlinx.coroutines.runBlocking
import rl.ActionCallback
import vaults.VaultsSelectorItems

/**
 * The editor's sheet that asks which vault to save an entity to: one row per vault (the personal
 * vault is target null), in the vault selector's own adapter. A picked row sets the item's target; the listener then saves into it,
 * directly (VaultSelectorDialog) or through the team vault flow (ComposeTerminalSnippetsDialogKt).
 * Re-created by the system (rotation, process restore) it has no listener or item, and closes: the user picks again.
 */
open class VaultSelectorDialog(
    private val listener: VaultSelectionListener? = null,
    private val item: ConflictItem? = null,
    private val showCurrentVault: Boolean = false,
) : BottomSheetDialogFragment() {

    private var picked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (listener == null || item == null) return LinearLayout(requireContext()).also { dismissAllowingStateLoss() }
        val rows = ArrayList<VaultListItem>()
        for (vault in runBlocking { VaultRepository.getInstance().getAllVaults() }) {
            val target = if (VaultRepository.isPersonalVaultId(vault.localId)) null else vault.localId
            if (!showCurrentVault && target == item.currentEncryptedWith) continue
            rows.add(VaultContainer(VaultsSelectorItems.VaultItem(target, vault.name), VaultAccess.Granted, false, true))
        }
        val adapter = VaultSelectorAdapter(object : ActionCallback {
            override fun onVaultContainerClick(vaultContainer: VaultContainer) {
                if (picked) return
                picked = true
                item.targetEncryptedWith = vaultContainer.vault.id
                listener.selectVault(vaultContainer.vault.id)
                onPicked(listener, item)
            }

            override fun onPromoClick() = Unit
        })
        adapter.setVaultContainers(rows)
        val list = LinearLayout(requireContext())
        list.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        })
        return list
    }

    protected open fun onPicked(listener: VaultSelectionListener, item: ConflictItem) = listener.saveWithVault(item)

    /** Ready for another pick, e.g. after the save it started failed. */
    fun reset() {
        picked = false
    }
}

/** The vault sheet for a vault that is saved into through the team vault flow. */
class ComposeTerminalSnippetsDialogKt(item: ConflictItem? = null, showCurrentVault: Boolean = false, listener: VaultSelectionListener? = null) :
    VaultSelectorDialog(listener, item, showCurrentVault) {
    override fun onPicked(listener: VaultSelectionListener, item: ConflictItem) = listener.saveWithVaultFlow(item)
}

/** The key editor's vault sheet (MoveKeyToVaultAction): every vault is listed, and the key moves into the one picked. */
class ComposeTerminalSnippetsDialog(item: ConflictItem? = null, showCurrentVault: Boolean = true, listener: VaultSelectionListener? = null) :
    VaultSelectorDialog(listener, item, showCurrentVault)
