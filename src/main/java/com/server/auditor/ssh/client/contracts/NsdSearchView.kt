/*
 * Contract of a nearby host search: set up, show loading, list found suggestions and report the
 * one picked.
 */
package com.server.auditor.ssh.client.contracts

import moxy.MvpView
import suggestions.HostSuggestion

/** The nearby (DNS-SD) host search list. */
interface NsdSearchView : MvpView {
    fun setupView()

    fun showSuggestions(suggestions: List<HostSuggestion>)

    fun onSuggestionSelected(suggestion: HostSuggestion)

    fun showLoading()

    fun hideLoading()
}
