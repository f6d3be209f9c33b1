package com.server.auditor.ssh.client.ui.auth.welcome.presentation

/** The welcome flow's device traits under the name the sign-up screens read them by. */
val LocalDeviceInfo get() = LocalWelcomeFlowMetrics
