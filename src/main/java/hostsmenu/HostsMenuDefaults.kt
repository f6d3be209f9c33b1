package hostsmenu

import sorting.SnippetSortType

/** The order of a hosts picker until the user picks another. */
val DEFAULT_SORT_TYPE = SnippetSortType.ByNameAscending
