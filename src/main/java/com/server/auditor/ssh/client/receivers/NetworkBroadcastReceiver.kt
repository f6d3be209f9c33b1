/*
 * Checks the active network's capabilities on each broadcast and sends the result to one optional
 * ActionListener, which must be set for a broadcast to reach anyone.
 */
package com.server.auditor.ssh.client.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ui.connections.ActionListener

/**
 * Receives CONNECTIVITY_CHANGE and tells its listener whether the device is offline
 * (onPrimaryAction) or has an internet connection (onSecondaryAction).
 */
class NetworkBroadcastReceiver : BroadcastReceiver() {

    /**
     * Null until setListener is called; broadcasts received before then are dropped.
     */
    private var listener: ActionListener? = null

    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // A missing service, no active network or unknown capabilities all give null, which takes
        // the offline branch.
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            listener?.onSecondaryAction()
        } else {
            listener?.onPrimaryAction()
        }
    }
}
