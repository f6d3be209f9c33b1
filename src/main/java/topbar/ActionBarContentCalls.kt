@file:JvmName("ActionBarContentCalls")

package topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.sftp.topbar.SftpActionModeTopAppBarKt

/** Kotlin's form of the compiled SftpActionModeTopAppBarKt.actionBarContent: the action-mode title with the selected count. */
@Composable
fun actionBarContent(selectedCount: Int) {
    SftpActionModeTopAppBarKt.actionBarContent(selectedCount, currentComposer, 0)
}
