/*
 * Shows the snippet editor for the SnippetVariableSetup destination and reads the snippet id from
 * the back-stack entry's typed route. The editor runs with onlyCommand false and a header, is
 * tagged as coming from the snippets panel, and sits in the same card modifier as the other
 * snippet routes. Back only pops the stack. Saving reloads the stored snippet, applies the edited
 * script, hands the item to onSave, then dismisses and pops.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import app.di.AppComponents
import snippets.SnippetEditScreen
import t0.k_2
import app.theme.ExtendedThemeAccessor
import x.t0_2

internal class SnippetEditRoute(
    private val title: String,
    private val navController: NavHostController,
    private val onSave: (SnippetItem) -> Unit,
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // toRoute decodes the entry's arguments into the route class. It matches only an entry of
        // the SnippetVariableSetup destination, which SnippetDialogRoute opens with the snippet
        // id.
        val route = entry.toRoute<TerminalSnippetsNavGraph.SnippetVariableSetup>()
        // On save, the snippet is fetched through the database adapter by the local id that the
        // editor returns, wrapped in a SnippetItem, and given the edited script before onSave sees
        // it. The callback therefore gets the stored fields with the new script. onDismiss runs
        // before popBackStack, so the caller's dismissal happens first and this editor then leaves
        // the stack.
        SnippetEditScreen(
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
            onlyCommand = false,
            sourceOrigin = SnippetSourceOrigin.SNIPPETS_PANEL,
            localId = route.snippetId,
            showHeader = true,
            onBack = { navController.popBackStack() },
            onSave = { localId, script ->
                val snippets = AppComponents.getInstance()
                    .getSnippetDBAdapter()
                    .getItemByLocalId(localId)
                    .let(::SnippetItem)
                onSave(snippets.apply { this.script = script })
                onDismiss()
                navController.popBackStack()
            }
        )
    }

}
