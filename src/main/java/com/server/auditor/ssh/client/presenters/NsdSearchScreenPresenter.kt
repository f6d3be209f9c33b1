/*
 * Drives the nearby host search screen. startSearch creates an NsdServiceScanner with the shared
 * listener. Each found service that has an address becomes a HostSuggestion keyed by address and
 * port, and the whole list is sent to the view again. onRefresh restarts the same scanner from an
 * empty list, and onDestroy stops it.
 */
package com.server.auditor.ssh.client.presenters

import android.content.Context
import android.net.nsd.NsdServiceInfo
import app.network.discovery.DiscoveryListenerAdapter
import app.network.discovery.NsdServiceScanner
import com.server.auditor.ssh.client.contracts.NsdSearchView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import suggestions.HostSuggestion

/**
 * The nearby host search: browses DNS-SD (ssh, telnet... services) and lists each host found
 * once, by address and port. A refresh starts the browsing again from an empty list.
 */
class NsdSearchScreenPresenter : MvpPresenter<NsdSearchView>() {

    private var scanner: NsdServiceScanner? = null
    private val found = LinkedHashMap<String, HostSuggestion>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupView()
    }

    fun startSearch(context: Context) {
        // Stops the earlier scanner before it is replaced, so it is not left running.
        scanner?.stop()
        found.clear()
        viewState.showSuggestions(emptyList())
        viewState.showLoading()
        scanner = NsdServiceScanner(context.applicationContext).also { it.start(listener) }
    }

    fun onRefresh() {
        scanner?.stop()
        found.clear()
        viewState.showSuggestions(emptyList())
        viewState.showLoading()
        scanner?.start(listener)
    }

    fun onSuggestionClick(suggestion: HostSuggestion) {
        viewState.onSuggestionSelected(suggestion)
    }

    override fun onDestroy() {
        scanner?.stop()
        super.onDestroy()
    }

    private val listener = object : DiscoveryListenerAdapter() {
        override fun onDiscoveryStarted(serviceType: String) = Unit

        override fun onDiscoveryStopped(serviceType: String) = Unit

        override fun onServiceLost(serviceInfo: NsdServiceInfo) = Unit

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            // Hides the spinner only; the list stays as it was.
            presenterScope.launch { viewState.hideLoading() }
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) = Unit

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            // A service without a host address is skipped and never listed.
            val address = serviceInfo.host?.hostAddress ?: return
            val suggestion = HostSuggestion(
                serviceInfo.serviceName,
                address,
                serviceInfo.port,
                serviceInfo.serviceType.orEmpty(),
            )
            // The map and the view are changed inside presenterScope rather than on the thread
            // that called the listener.
            presenterScope.launch {
                found["$address:${suggestion.port}"] = suggestion
                viewState.showSuggestions(found.values.toList())
                viewState.hideLoading()
            }
        }
    }
}
