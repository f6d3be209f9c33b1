package com.server.auditor.ssh.client.navigation.auth

import android.net.Uri
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory

/**
 * Sign in with Apple through a web page, with the same extras and results as
 * [EnterpriseSsoWebViewActivity]. The sign-in choosers start it with no URL: it opens the API
 * server's Apple sign-in page.
 */
class AppleSsoWebViewActivity : EnterpriseSsoWebViewActivity() {

    override fun authUrl(): String? = super.authUrl()
        ?: Uri.parse(SyncRestApiClientFactory.baseUrl()).buildUpon().appendEncodedPath("sso/apple/login/").build().toString()
}
