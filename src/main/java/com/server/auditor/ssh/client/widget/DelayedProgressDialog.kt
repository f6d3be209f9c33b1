/*
 * Wraps an AlertDialog so it appears only after a delay and is dismissed only after another delay.
 * If an operation calls scheduleHide before the show delay runs out, the pending show is cancelled
 * and the dialog never appears. scheduleShow and scheduleHide each cancel the other's pending
 * coroutine. The timers run on Dispatchers.Default, and the actual show or dismiss is switched to
 * Dispatchers.Main.
 */
package com.server.auditor.ssh.client.widget

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DelayedProgressDialog(
    private val progressDialog: AlertDialog,
    private val showDelayMillis: Long = 500,
    private val hideDelayMillis: Long = 250
) {
    private var showJob: Job? = null
    private var hideJob: Job? = null

    /**
     * Cancels any pending hide so the latest request wins, then restarts the show timer, so
     * repeated calls push the show back by a full showDelayMillis each time.
     */
    fun scheduleShow() {
        hideJob?.cancel()
        hideJob = null
        showJob?.cancel()
        showJob = CoroutineScope(Dispatchers.Default).launch {
            delay(showDelayMillis)
            withContext(Dispatchers.Main) {
                show()
            }
        }
    }

    fun scheduleHide() {
        showJob?.cancel()
        showJob = null
        // A hide that is already counting down is left alone instead of restarted, so repeated
        // hide calls do not stretch the delay.
        if (hideJob?.isActive == true) {
            return
        }

        hideJob?.cancel()
        hideJob = CoroutineScope(Dispatchers.Default).launch {
            delay(hideDelayMillis)
            withContext(Dispatchers.Main) {
                dismiss()
            }
        }
    }

    private fun dismiss() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * The isShowing checks make show and dismiss harmless to call twice.
     */
    private fun show() {
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    companion object
}
