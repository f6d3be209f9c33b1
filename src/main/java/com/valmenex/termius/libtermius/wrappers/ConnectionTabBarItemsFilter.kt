/*
 * Drops Placeholder items from the tab bar state unless forceShowAllConnectionTabs is true, in
 * which case the same instance is returned unchanged.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarItemsState

fun TabBarItemsState.filterTabBarItems(forceShowAllConnectionTabs: Boolean): TabBarItemsState {
    return if (!forceShowAllConnectionTabs) {
        TabBarItemsState(this.items.filter { it !is TabBarItem.Placeholder })
    } else {
        this
    }
}
