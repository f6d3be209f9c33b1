package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.DisposableEffectResult

/**
 * Used where a DisposableEffect needs a result but has nothing to release.
 */
class NoOpDisposable : DisposableEffectResult {
	override fun dispose() { /* nothing to clean up */
	}
}
