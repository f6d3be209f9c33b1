/*
 * Maps the snippets panel's search field arguments onto AppSearchField: value becomes the query,
 * isSearchActive the visibility, and the clear action also closes the search.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import ui.compose.components.AppSearchField

/** The top bar search field (ui.compose.components.AppSearchField) as the snippets panel calls it. */
@Composable
fun searchField(
    value: TextFieldValue,
    isSearchActive: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    onClose: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    singleLine: Boolean = true,
) {
    // Clearing calls onClear and then onClose, in that order; focus events are dropped by the
    // empty onFocus.
    AppSearchField(
        query = value,
        isVisible = isSearchActive,
        onQueryChange = onValueChange,
        onClear = {
            onClear()
            onClose()
        },
        onFocus = { },
        modifier = modifier,
        placeholder = placeholder,
        singleLine = singleLine,
    )
}
