package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import com.server.auditor.ssh.client.R
import kotlinx.serialization.Serializable

/** The destinations of the home bottom bar or rail, with the icon and title each shows. */
@Serializable
sealed class HomeScreenBottomNavItem(val iconResId: Int, val titleResId: Int) {
    @Serializable
    data object Vaults : HomeScreenBottomNavItem(R.drawable.ic_all_vaults_new, R.string.all_vaults)

    @Serializable
    data object Connections : HomeScreenBottomNavItem(R.drawable.ic_clone_connection, R.string.recent_connections)

    @Serializable
    data object Sftp : HomeScreenBottomNavItem(R.drawable.ic_nav_sftp, R.string.sftp_label)

    @Serializable
    data object Profile : HomeScreenBottomNavItem(R.drawable.ic_nav_profile, R.string.profile_navigation_title)
}
