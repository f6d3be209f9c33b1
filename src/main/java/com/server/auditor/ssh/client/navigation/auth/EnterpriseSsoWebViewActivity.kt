package com.server.auditor.ssh.client.navigation.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity

/**
 * Signs in through a web page: loads the URL given under "auth_url" and returns, once the page
 * redirects to an address that carries a "one_token" parameter, RESULT_OK with that token under
 * "one_token". A load error (or the page's HTTP error) returns RESULT_CANCELED with its code under
 * "web_client_error_result_code"; without a URL the activity returns RESULT_CANCELED at once.
 */
open class EnterpriseSsoWebViewActivity : TransparentStatusBarActivity() {

    protected open fun authUrl(): String? = intent.getStringExtra("auth_url")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = authUrl()
        if (url.isNullOrEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                onUrl(request.url)

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) failed(error.errorCode)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
                if (request.isForMainFrame) failed(response.statusCode)
            }
        }
        setContentView(webView)
        webView.loadUrl(url)
    }

    private fun failed(code: Int) {
        setResult(RESULT_CANCELED, Intent().putExtra("web_client_error_result_code", code))
        finish()
    }

    /** Finishes with the token when the address carries one; true stops the web view loading it. */
    private fun onUrl(uri: Uri): Boolean {
        val token = uri.getQueryParameter("one_token") ?: return false
        setResult(RESULT_OK, Intent().putExtra("one_token", token))
        finish()
        return true
    }
}
