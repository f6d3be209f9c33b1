package com.server.auditor.ssh.client.widget

/** A screen that does its own work when the user goes back from it. */
interface BackNavigationListener {
    fun onBackNavigation()
}
