package app.sorting

/**
 * The stored choice of a list's order before the user picks one: DEFAULT names no sort type, so
 * the list falls back to its own first order (by name, ascending).
 */
enum class SortTypePreference {
    DEFAULT
}
