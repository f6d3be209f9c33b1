/*
 * Draws the snippet list as a dialog-style card for one navigation destination and passes the
 * stored snippets and callbacks straight to SnippetsListContent. The card modifier is built in a
 * fixed order: an 8 dp shadow, a width cap from max_width_tablet_land_alt, a width fraction chosen
 * by title, then a background clipped to the same 25 dp rounded shape. Back pops the controller's
 * back stack, while dismissal and selection are left to the caller's callbacks.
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
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SnippetItem
import t0.k_2
import app.theme.ExtendedThemeAccessor
import x.t0_2

internal class SnippetDialogContent(
    private val snippets: List<SnippetItem>,
    private val title: String,
    private val onDismiss: () -> Unit,
    private val onSnippetSelected: (SnippetItem) -> Unit,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Because widthIn comes before the fill, the fraction is taken of the capped width. If the
        // cap resolved to 600 dp in a 1000 dp parent, the 80% case would give 480 dp rather than
        // 800 dp. The background uses the same shape as the shadow, so the corners of both line
        // up.
        SnippetsListContent(
            snippets,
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
            onDismiss = onDismiss,
            onSnippetClick = onSnippetSelected,
            onBack = { navController.popBackStack() }
        )
    }

}
