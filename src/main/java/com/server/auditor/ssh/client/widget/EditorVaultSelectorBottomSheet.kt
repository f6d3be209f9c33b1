package com.server.auditor.ssh.client.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lorrerex.VaultRepository
import app.vault.selector.PromoItem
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
 * The sheet that asks which vault to move or copy entities to: one row per vault (the personal
 * vault is target null), less the vault they are in unless showCurrentVault, and "Set up team
 * vault" when there is no other vault. A picked row sets the item's target and goes to the
 * listener (rows of the vault selector's own adapter); the sheet stays until the caller dismisses it or the move completes.
 * Re-created by the system (rotation, process restore) it has no item or listener, and closes: the user picks again.
 */
open class EditorVaultSelectorBottomSheet(
    private val item: ConflictItem? = null,
    private val showCurrentVault: Boolean = false,
    private val listener: VaultSelectorListener? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        if (item == null || listener == null) return list.also { dismissAllowingStateLoss() }
        list.addView(TextView(requireContext()).apply { text = "${item.action} to vault" })
        val rows = ArrayList<VaultListItem>()
        for (vault in runBlocking { VaultRepository.getInstance().getAllVaults() }) {
            // A vault with no original key is the personal one (the device's -1024 or the synced one): target null, listed once.
            val target = if (vault.originalKey == null) null else vault.localId
            if (!showCurrentVault && target == item.currentEncryptedWith || rows.any { (it as VaultContainer).vault.id == target }) continue
            rows.add(VaultContainer(VaultsSelectorItems.VaultItem(target, vault.name), VaultAccess.Granted, false, true))
        }
        if (rows.isEmpty()) rows.add(PromoItem("Set up team vault", ""))
        val adapter = VaultSelectorAdapter(object : ActionCallback {
            override fun onVaultContainerClick(vaultContainer: VaultContainer) {
                item.targetEncryptedWith = vaultContainer.vault.id
                listener.onVaultSelected(item)
            }

            override fun onPromoClick() {
                dismiss()
                listener.onSetupTeamVaultClick()
            }
        })
        adapter.setVaultContainers(rows)
        list.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        })
        return list
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onVaultSelectorCanceled()
    }

    /** The move went through: the sheet closes. */
    fun onVaultMoveCompleted() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
