@file:JvmName("NoAccessToTeamVaultEmptyScreenCalls")

package app.vaults.noaccess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Kotlin's form of the compiled NoAccessToTeamVaultEmptyScreenKt: the empty screen of a team vault the user can't open. */
@Composable
fun NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick: () -> Unit, modifier: Modifier = Modifier) {
    NoAccessToTeamVaultEmptyScreenKt.NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick, modifier, currentComposer, 0, 0)
}
