package com.server.auditor.ssh.client.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.lorrerex.VaultRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dq.ConflictItem
import kotlinx.coroutines.runBlocking

/**
 * The sheet that asks which vault to move or copy entities to: one row per vault (the personal
 * vault is target null), less the vault they are in unless showCurrentVault, and "Set up team
 * vault" when there is no other vault. A picked row sets the item's target and goes to the
 * listener; the sheet stays until the caller dismisses it or the move completes.
 */
open class EditorVaultSelectorBottomSheet(
    private val item: ConflictItem,
    private val showCurrentVault: Boolean = false,
    private val listener: VaultSelectorListener
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        list.addView(TextView(requireContext()).apply { text = "${item.action} to vault" })
        var rows = 0
        for (vault in runBlocking { VaultRepository.getInstance().getAllVaults() }) {
            val target = if (VaultRepository.isPersonalVaultId(vault.localId)) null else vault.localId
            if (!showCurrentVault && target == item.currentEncryptedWith) continue
            list.addView(TextView(requireContext()).apply {
                text = vault.name
                setOnClickListener {
                    item.targetEncryptedWith = target
                    listener.onVaultSelected(item)
                }
            })
            rows++
        }
        if (rows == 0) {
            list.addView(TextView(requireContext()).apply {
                text = "Set up team vault"
                setOnClickListener {
                    dismiss()
                    listener.onSetupTeamVaultClick()
                }
            })
        }
        return list
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onVaultSelectorCanceled()
    }

    /** The move went through: the sheet closes. */
    fun onVaultMoveCompleted() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
