/*
 * Picks the top bar navigation icon: Close only when in a panel and not opened from the key
 * picker, otherwise the back arrow, labelled Back either way.
 */
package keychain

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun TopAppBarBackIconContent(
    isFromPicker: Boolean,
    isInPanel: Boolean
) {
    Icon(
        imageVector = if (!isFromPicker && isInPanel) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back"
    )
}
