package ui.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The search field of the list screens' top bars: shown only while isVisible, asks for focus when
 * it appears, and clears (closing the search) through its close icon.
 */
@Composable
fun AppSearchField(
    query: TextFieldValue,
    isVisible: Boolean,
    onQueryChange: (TextFieldValue) -> Unit,
    onClear: () -> Unit,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    singleLine: Boolean = true,
) {
    if (!isVisible) return
    LaunchedEffect(Unit) { onFocus() }
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        placeholder = { Text(placeholder) },
        trailingIcon = {
            IconButton(onClick = onClear) { Icon(Icons.Default.Close, contentDescription = null) }
        },
        singleLine = singleLine,
    )
}
