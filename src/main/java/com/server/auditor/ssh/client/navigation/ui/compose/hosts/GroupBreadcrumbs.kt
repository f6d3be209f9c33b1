package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel

/**
 * The title of a list opened inside a group: the group's name, which opens the path of groups
 * above it (groupItems, innermost first). Picking one sends BreadcrumbSelected with its id (null:
 * the top level). Kotlin callers call the object; the compiled callers call Breadcrumbs or Title.
 */
object GroupBreadcrumbs {

    @Composable
    operator fun invoke(
        title: String,
        onTitleClick: () -> Any?,
        isExpanded: Boolean,
        isCentered: Boolean = false,
        groupItems: List<ChainHostItem>,
        onDismiss: () -> Any?,
        onSendComposeAction: (Any) -> Any?,
    ) = Breadcrumbs(title, onTitleClick, isExpanded, isCentered, groupItems, onDismiss, onSendComposeAction)

    @JvmStatic
    @Composable
    fun Breadcrumbs(
        title: String,
        onTitleClick: () -> Any?,
        isExpanded: Boolean,
        isCentered: Boolean = false,
        groupItems: List<ChainHostItem>,
        onDismiss: () -> Any?,
        onSendComposeAction: (Any) -> Any?,
    ) {
        Box {
            TextButton(onClick = { onTitleClick() }) {
                Text(text = title, maxLines = 1)
            }
            DropdownMenu(expanded = isExpanded, onDismissRequest = { onDismiss() }) {
                groupItems.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(item.title) },
                        onClick = {
                            onDismiss()
                            onSendComposeAction(HostsScreenViewModel.ComposeAction.BreadcrumbSelected(item.id))
                        },
                    )
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun Title(
        title: String,
        onTitleClick: () -> Any?,
        isExpanded: Boolean,
        isCentered: Boolean = false,
        groupItems: List<ChainHostItem>,
        onDismiss: () -> Any?,
        onSendComposeAction: (Any) -> Any?,
    ) = Breadcrumbs(title, onTitleClick, isExpanded, isCentered, groupItems, onDismiss, onSendComposeAction)
}
