package com.server.auditor.ssh.client.navigation.auth

/**
 * Sign in with Apple through a web page, with the same extras and results as
 * [EnterpriseSsoWebViewActivity].
 */
class AppleSsoWebViewActivity : EnterpriseSsoWebViewActivity()
