package com.server.auditor.ssh.client.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dq.ConflictItem

/**
 * The sheet that asks how credentials go along when entities move or copy to a team vault:
 * shared with the vault, not shared, or (with showMultikey) as a multikey. The pick is set on the
 * item and handed to the listener. Re-created by the system (rotation, process restore) it has no
 * listener or item, and closes: the user picks again.
 */
class CredentialsModeBottomSheet(
    private val listener: CredentialsModeListener? = null,
    private val item: ConflictItem? = null,
    private val showMultikey: Boolean = false,
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        if (listener == null || item == null) return list.also { dismissAllowingStateLoss() }
        val modes = mutableListOf("credentials_sharing" to "Share credentials", "no_credentials_sharing" to "Don't share credentials")
        if (showMultikey) modes += "multikey" to "Multikey"
        for ((mode, title) in modes) {
            list.addView(TextView(requireContext()).apply {
                text = title
                setOnClickListener {
                    item.credentialsMode = mode
                    listener.onVaultTapped(item)
                }
            })
        }
        return list
    }

    /** The move or copy went through: the sheet closes. */
    fun closeSheet() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
