package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import ui.compose.components.AppSearchField

/**
 * The search field of the hosts top bars (HostsTopAppBarComponents) in the form they call it:
 * the app's AppSearchField, always shown where the bar composes it. isActive (search open) and
 * useComposeView (compact layout) change nothing in the field itself.
 */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    isActive: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    onDismiss: () -> Unit,
    onActivate: () -> Unit,
    modifier: Modifier = Modifier,
    useComposeView: Boolean = false,
    placeholderText: String = "",
    singleLine: Boolean = true,
) = AppSearchField(value, true, onValueChange, onDismiss, onActivate, modifier, placeholderText, singleLine)
