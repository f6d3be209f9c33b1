/*
 * Opens a running terminal session by id if the context is an Activity; otherwise invoke does
 * nothing.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import android.app.Activity
import android.content.Context
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager

class OpenActiveTerminalSession(
	private val context: Context,
	private val sessionId: Long
) {
	suspend operator fun invoke() {
		val activity = context as? Activity
		if (activity != null) {
			// toInt keeps only the low 32 bits of the Long id.
			TerminalConnectionManager.openActiveTerminalSession(activity, sessionId.toInt())
		}
	}
}
