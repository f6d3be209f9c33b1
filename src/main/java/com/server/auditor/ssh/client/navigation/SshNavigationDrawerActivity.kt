package com.server.auditor.ssh.client.navigation

/**
 * The base of the main shell. Its nested classes are the events that screens post to it over the
 * event bus: hotkey labels and toasts to show.
 */
abstract class SshNavigationDrawerActivity : TransparentStatusBarActivity() {

    class LabelHolder(val label: String)

    class ToastEvent(val message: String)
}
