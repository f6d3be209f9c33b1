// Stand-in: the shortened name B() that this package's compiled screens call on a NavController,
// handed on to the real NavController.previousBackStackEntry.
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal fun NavController.B(): NavBackStackEntry? = previousBackStackEntry
