/*
 * Chooses the history top-bar title from the shared barState and uses the same themed text style
 * in both cases. In ActionMode the text comes from the ActionMode state's own title; otherwise it
 * is the fixed history_title string resource.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel
import app.theme.ExtendedThemeAccessor

internal class HistoryTopBarTitle(
    private val barState: MutableState<TerminalHistoryScreenViewModel.CommonTopBarState>
) {

    @Composable
    operator fun invoke() {
        when (topBarState(barState)) {
            is TerminalHistoryScreenViewModel.CommonTopBarState.ActionMode -> {
                // The state is read a second time and cast. The cast holds because this branch is
                // entered only when a read matched ActionMode, provided topBarState returns the
                // same value on both calls within one composition.
                Text(
                    text = (topBarState(barState) as TerminalHistoryScreenViewModel.CommonTopBarState.ActionMode).title,
                    style = ExtendedThemeAccessor.extendedTypography.textStyle
                )
            }

            else -> {
                Text(
                    text = stringResource(id = R.string.history_title),
                    style = ExtendedThemeAccessor.extendedTypography.textStyle
                )
            }
        }

    }

}
