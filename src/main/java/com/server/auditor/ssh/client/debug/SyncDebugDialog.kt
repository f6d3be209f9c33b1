package com.server.auditor.ssh.client.debug

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** The debug panel's sample error dialog, to check how errors show. */
class SyncDebugDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Error dialog")
            .setMessage("A sample error, shown from the debug panel.")
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
