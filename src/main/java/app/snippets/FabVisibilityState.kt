package app.snippets

/** Which floating button the snippets list shows: add (snippet or package), run, or none. */
enum class FabVisibilityState {
    VISIBLE_ADD,
    VISIBLE_RUN,
    HIDDEN,
}
