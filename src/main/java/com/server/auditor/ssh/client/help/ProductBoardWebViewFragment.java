/*
 * Shows a WebView with JavaScript enabled and loads the "address" argument when one is present.
 * Without arguments, or without that key, the view stays empty.
 */
package com.server.auditor.ssh.client.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/** The feature-request portal: a web view of the page given as the "address" argument. */
public class ProductBoardWebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The null check on getArguments covers a fragment created without a Bundle.
        String address = getArguments() != null ? getArguments().getString("address") : null;
        if (address != null) {
            webView.loadUrl(address);
        }
        return webView;
    }
}
