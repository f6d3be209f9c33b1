package com.server.auditor.ssh.client.navigation.main

import android.content.Intent
import com.server.auditor.ssh.client.navigation.MainActivity

/**
 * A USB device was attached: opens quick connect, where the serial connection is set up.
 */
class UsbDeviceAttachedUseCase(private val activity: MainActivity) {

    fun execute(intent: Intent) {
        activity.getMainViewModel().updateIsQuickConnectVisible(true)
    }
}
