package app.snippets

import androidx.navigation.NavHostController

/**
 * Saves the selected snippet ID to the previous back-stack entry's SavedStateHandle,
 * then pops back to it, or dismisses the detail pane when there is none.
 */
internal object SelectedSnippetSaver {

    fun save(
        selectedId: Long?,
        navController: NavHostController,
        onDismiss: () -> Unit,
    ) {
        // A null ID does nothing. Otherwise the ID is written before popping, so the previous
        // entry can read it when it resumes.
        if (selectedId != null) {
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "selected_snippet_id",
                selectedId,
            )
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else {
                onDismiss()
            }
        }
    }
}
