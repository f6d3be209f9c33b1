package app.snippets

/** The discard-unsaved-changes dialog: hidden, or shown for the detail pane entry to open next. */
sealed interface DiscardUnsavedChangesDialogState {
    data object Hidden : DiscardUnsavedChangesDialogState

    data class Visible(val contentKey: Any?) : DiscardUnsavedChangesDialogState
}
