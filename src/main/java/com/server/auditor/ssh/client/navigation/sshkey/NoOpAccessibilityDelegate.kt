/*
 * Overrides accessibility event initialisation with an empty body, so views using this delegate
 * skip the default setup.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.view.View
import android.view.accessibility.AccessibilityEvent

class NoOpAccessibilityDelegate : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        // no op
    }
}
