package com.server.auditor.ssh.client.synchronization.api.models

import android.os.Build

/** How this device introduces itself to the API: its name and operating system. */
class MobileDeviceHelper {
    fun getDeviceName(): String = listOfNotNull(Build.MANUFACTURER, Build.MODEL).joinToString(" ").ifBlank { "Android" }

    fun getOsName(): String = "Android ${Build.VERSION.RELEASE}"
}
