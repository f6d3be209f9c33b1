package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/**
 * The "+" menu of the hosts list on wide layouts (the bottom sheet's items as a drop-down):
 * new host, new local host (when available), new group and quick import. menuOffset is the packed
 * pixel offset that the caller computed; each item closes the menu after its action. The
 * callbacks' results are not used (the compiled callers hand in functions of another Unit type).
 */
@Composable
fun HostsAddEntityPopup(
    menuOffset: Long,
    isLocalHostAvailable: Boolean,
    onDismissRequest: () -> Any?,
    onNewHostClick: () -> Any?,
    onNewLocalHostClick: () -> Any?,
    onNewGroupClick: () -> Any?,
    onQuickImportClick: () -> Any? = {},
) {
    DropdownMenu(expanded = true, onDismissRequest = { onDismissRequest() }) {
        AddEntityItem(R.drawable.ic_hosts_new_host, R.string.new_host_menu_item, onDismissRequest, onNewHostClick)
        if (isLocalHostAvailable) {
            AddEntityItem(R.drawable.ic_hosts_new_local, R.string.new_local_menu_item, onDismissRequest, onNewLocalHostClick)
        }
        AddEntityItem(R.drawable.ic_hosts_new_group, R.string.new_group_menu_item, onDismissRequest, onNewGroupClick)
        AddEntityItem(R.drawable.ic_import, R.string.fab_quick_import_label, onDismissRequest, onQuickImportClick)
    }
}

@Composable
private fun AddEntityItem(icon: Int, label: Int, onDismissRequest: () -> Any?, onClick: () -> Any?) {
    val text = stringResource(label)
    DropdownMenuItem(
        text = { Text(text) },
        onClick = {
            onDismissRequest()
            onClick()
        },
        leadingIcon = { Icon(painter = painterResource(id = icon), contentDescription = null) },
    )
}
