package com.server.auditor.ssh.client.ssh.terminal

import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity

/**
 * The terminal screen's activity; the extra-keys popups measure its window.
 */
class TerminalActivity : TransparentStatusBarActivity()
