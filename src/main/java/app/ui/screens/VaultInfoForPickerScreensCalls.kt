@file:JvmName("VaultInfoForPickerScreensCalls")

package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Kotlin's form of the compiled VaultInfoForPickerScreensKt: the vault row of the picker screens. */
@Composable
fun VaultInfoForPickerScreens(vaultName: String, modifier: Modifier = Modifier) {
    VaultInfoForPickerScreensKt.VaultInfoForPickerScreens(vaultName, modifier, currentComposer, 0, 0)
}
