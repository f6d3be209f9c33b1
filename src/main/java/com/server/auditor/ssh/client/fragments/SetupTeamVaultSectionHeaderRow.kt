package com.server.auditor.ssh.client.fragments

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import p2.ToggleableState

/**
 * The header of a section of the team vault set-up's sharing step: its title (a tap folds or unfolds
 * the section) and a checkbox that picks all of its items or none.
 */
@Composable
fun SetupTeamVaultSectionHeaderRow(
    @StringRes titleRes: Int,
    selectionState: ToggleableState,
    enabled: Boolean,
    onExpandCollapse: () -> Unit,
    onSelectionChange: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onExpandCollapse)
            .padding(horizontal = dimensionResource(R.dimen.default_screen_edge_margin)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(titleRes), modifier = Modifier.weight(1f))
        TriStateCheckbox(state = selectionState, onClick = onSelectionChange, enabled = enabled)
    }
}
