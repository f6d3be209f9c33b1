package com.server.auditor.ssh.client.ui.auth.signin.data

/** Sent when sign-in has finished; the welcome flow closes and opens the app. */
data class FinishWelcomeSignInAction(val isProModeActive: Boolean)
