/*
 * Builds the title area of the snippets top bar. When a package name is set, it shows a package
 * icon followed by that name. Otherwise it hands off to drawContent with the vault selector state
 * and the onEmpty callback. Reading packageName.value inside render makes Compose recompose when
 * the name changes, switching between the two layouts. An empty name is the only case in which the
 * vault selector is shown.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import vaults.VaultsSelectorState
import app.theme.ExtendedThemeAccessor
import com.server.auditor.ssh.client.R
import components.drawContent

internal class SnippetsTitleContent(
    private val vaultsSelectorState: VaultsSelectorState,
    private val onEmpty: () -> Unit,
    private val packageName: State<String>,
) {
    @Composable
    fun render() {
        if (packageName.value.isNotEmpty()) {
            // wrapContentWidth lets the row take only the width its children need and centres that
            // block horizontally in the space it is given.
            Row(
                modifier = Modifier
                    .wrapContentWidth(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The row is padded with 10dp before the icon, 10dp between the icon and the name,
                // and 5dp after the name.
                Spacer(Modifier.width(10.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_snippet_package),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(Modifier.width(10.dp))
                // A single line with ellipsis truncates a long package name at its end instead of
                // wrapping, so the title never grows taller.
                Text(
                    text = packageName.value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ExtendedThemeAccessor.extendedTypography.title
                )
                Spacer(Modifier.width(5.dp))
            }
        } else {
            // This branch is reached only when the package name is the empty string.
            drawContent(
                vaultsSelectorState = vaultsSelectorState,
                onEmpty = onEmpty
            )
        }
    }
}
