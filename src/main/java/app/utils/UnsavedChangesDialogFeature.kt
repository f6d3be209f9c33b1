package app.utils

/**
 * Whether leaving a detail pane with unsaved edits first asks to discard them; when off, the pane
 * changes at once.
 */
class UnsavedChangesDialogFeature {
    fun isEnabled(): Boolean = true
}
