/*
 * Shows an always-visible search field that forwards each edit to the caller. Clearing both closes
 * search and resets the query to an empty TextFieldValue.
 */
package app.snippets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import ui.compose.components.AppSearchField

/**
 * Renders the inline search field inside the top bar's [androidx.compose.animation.AnimatedVisibility].
 *
 * Focus is requested once, on the field's first layout.
 */
@Composable
internal fun SearchFieldContent(
    query: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // The flag is remembered, so later layout passes, such as the resizes during the expand
    // animation, do not pull focus again. If the field leaves composition and is shown anew, the
    // flag starts true again.
    var shouldRequestFocus by remember { mutableStateOf(true) }

    AppSearchField(
        query = query,
        isVisible = true,
        onQueryChange = onSearchQueryChange,
        onClear = {
            onSearchClose()
            onSearchQueryChange(TextFieldValue())
        },
        onFocus = { },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .padding(start = 4.dp, end = 4.dp)
            .onGloballyPositioned {
                // onGloballyPositioned fires on every placement change, so the flag limits the
                // focus request to the first pass.
                if (shouldRequestFocus) {
                    focusRequester.requestFocus()
                    shouldRequestFocus = false
                }
            },
        placeholder = stringResource(R.string.search_snippets_items_placeholder),
        singleLine = true,
    )
}
