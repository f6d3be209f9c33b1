/*
 * Draws the terminal dialog card's snippet lists. SnippetDialog loads the saved snippets itself
 * and reports taps through callbacks: a row tap passes the whole snippet, the edit button passes
 * only its id, and the title triggers the vault selector. SnippetsListContent draws a list its
 * caller supplies and has a back button instead of history and edit actions. Both label a row with
 * its title, or with its script when the title is null or empty.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SnippetItem
import vaults.VaultsSelectorState

/**
 * The terminal's snippet picker as a dialog card: the title (a tap opens the vault selector while
 * vaults are synced), the command history and close buttons, then the saved snippets. A tap picks
 * a snippet; its edit button opens the setup of its variables.
 */
@Composable
internal fun SnippetDialog(
    modifier: Modifier,
    title: String,
    onDismiss: () -> Unit,
    onSnippetClick: (SnippetItem) -> Unit,
    onEditClick: (Long) -> Unit,
    onOpenHistory: () -> Unit,
    selectorState: VaultsSelectorState?,
    onSelectVault: () -> Unit,
) {
    // remember with no keys loads the snippets once, when the dialog enters composition. Snippets
    // saved while it stays open do not show until it is composed anew.
    val snippets = remember { SnippetDBAdapter().allSnippetItems }
    Column(modifier) {
        Row(Modifier.fillMaxWidth()) {
            // The title is tappable only when selectorState is non-null and reports sync enabled.
            // A null state or disabled sync leaves the tap doing nothing.
            Text(
                text = title,
                modifier = Modifier.weight(1f).padding(16.dp)
                    .clickable(enabled = selectorState?.isSyncEnabled == true, onClick = onSelectVault),
            )
            IconButton(onClick = onOpenHistory) {
                Icon(painterResource(R.drawable.ic_nav_history), contentDescription = stringResource(R.string.history_title))
            }
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
            }
        }
        snippets.forEach { snippet ->
            Row(Modifier.fillMaxWidth().clickable { onSnippetClick(snippet) }) {
                // The label falls back from title to script to an empty string: a snippet titled
                // "" with script "ls -la" shows "ls -la".
                Text(text = snippet.title.takeUnless { it.isNullOrEmpty() } ?: snippet.script ?: "",
                    modifier = Modifier.weight(1f).padding(16.dp))
                // The edit button sits inside the clickable row but takes its own tap, so editing
                // does not also pick the snippet.
                IconButton(onClick = { onEditClick(snippet.id) }) {
                    Icon(Icons.Filled.Edit, contentDescription = snippet.title)
                }
            }
        }
    }
}

/** A fixed list of snippets on a dialog card, with back and close buttons; a tap picks one. */
@Composable
internal fun SnippetsListContent(
    snippets: List<SnippetItem>,
    modifier: Modifier,
    onDismiss: () -> Unit,
    onSnippetClick: (SnippetItem) -> Unit,
    onBack: () -> Unit,
) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth()) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(text = stringResource(R.string.snippets_header), modifier = Modifier.weight(1f).padding(16.dp))
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
            }
        }
        // Here the whole text line is the tap target. clickable comes before padding, so the
        // padded area responds to taps as well.
        snippets.forEach { snippet ->
            Text(
                text = snippet.title.takeUnless { it.isNullOrEmpty() } ?: snippet.script ?: "",
                modifier = Modifier.fillMaxWidth().clickable { onSnippetClick(snippet) }.padding(16.dp),
            )
        }
    }
}
