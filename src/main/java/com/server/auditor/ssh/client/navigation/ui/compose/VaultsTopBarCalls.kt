@file:JvmName("VaultsTopBarCalls")

package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import vaults.VaultsSelectorState

/** Kotlin's form of the compiled VaultsTopBarKt: the top bar with the vault selector title. */
@Composable
fun VaultsTopBar(vaultsSelectorState: VaultsSelectorState, onNavigationClick: () -> Unit, modifier: Modifier = Modifier) {
    VaultsTopBarKt.VaultsTopBar(vaultsSelectorState, st.a_2<Unit> { onNavigationClick() }, modifier, currentComposer, 0, 0)
}

/** Holds content across the width; on tablets with 10dp of padding above and below. */
@Composable
fun TabletAwareContainer(isTablet: Boolean, content: @Composable () -> Unit) {
    val modifier = Modifier.fillMaxWidth()
    Box(if (isTablet) modifier.padding(vertical = 10.dp) else modifier) {
        content()
    }
}
