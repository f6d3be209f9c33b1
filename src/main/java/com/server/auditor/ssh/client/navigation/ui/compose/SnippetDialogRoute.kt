/*
 * Hosts the snippet picker dialog for one navigation destination and wires its actions to
 * navigation and to the home view model. The vault selector state is read through a delegated
 * property, so the route recomposes when selectorState changes and passes the latest value, which
 * may be null, to SnippetDialog. Editing opens SnippetVariableSetup with the id that SnippetDialog
 * hands back, and opening history goes to CommandHistory. Choosing a vault defers to
 * onVaultsButtonClick. The card modifier matches the one the other snippet routes build.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import t0.k_2
import app.theme.ExtendedThemeAccessor
import vaults.VaultsSelectorState
import x.t0_2

internal class SnippetDialogRoute(
    private val title: String,
    private val onDismiss: () -> Unit,
    private val onSnippetSelected: (SnippetItem) -> Unit,
    private val navController: NavHostController,
    private val homeViewModel: HomeScreenViewModel,
    private val selectorState: State<VaultsSelectorState?>
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val state by selectorState
        // Both navigate calls push a new destination on top of this one, so popping back from
        // variable setup or command history returns to this dialog.
        SnippetDialog(
            t0_2.a(
                Modifier
                    .shadow(
                        elevation = 8.dp,
                        shape = RoundedCornerShape(25.dp)
                    )
                    .widthIn(
                        max = dimensionResource(id = R.dimen.max_width_tablet_land_alt)
                    )
                    .then(
                        // 80% width for the matching layout type, full width otherwise
                        if (
                            k_2.h(title, k_2.b.c())
                        ) Modifier.fillMaxWidth(.8f) else Modifier.fillMaxWidth()
                    )
                    .background(
                        color = ExtendedThemeAccessor.colors.background,
                        shape = RoundedCornerShape(25.dp)
                    )
            ),
            title = title,
            onDismiss = onDismiss,
            onSnippetClick = onSnippetSelected,
            onEditClick = { navController.navigate(TerminalSnippetsNavGraph.SnippetVariableSetup(it)) },
            onOpenHistory = {
                navController.navigate(TerminalSnippetsNavGraph.CommandHistory)
            },
            selectorState = state,
            onSelectVault = { homeViewModel.onVaultsButtonClick() }
        )
    }

}
