package endoftrial

/** The team-trial-started screen: the days of full access granted. */
data class UiState(val days: Int)
