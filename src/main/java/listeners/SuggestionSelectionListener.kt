package listeners

import suggestions.HostSuggestion

/** Hears the host picked in the nearby search. */
fun interface SuggestionSelectionListener {
    fun onSuggestionSelected(suggestion: HostSuggestion)
}
