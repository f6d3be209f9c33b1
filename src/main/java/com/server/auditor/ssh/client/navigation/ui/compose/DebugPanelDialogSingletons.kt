/*
 * Keeps the debug panel dialog's title and close icon as two composable lambdas, created once with
 * the object. Each getter hands its lambda out typed as a function of a Composer and an Int, which
 * callers invoke directly.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The debug panel dialog's fixed slots: the top bar's title and the close button's icon. */
object DebugPanelDialogSingletons {
    private val title: @Composable () -> Unit = { Text("Debug panel") }
    private val dismissIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close debug panel") }

    /**
     * The cast changes only the static type, and every call returns the same lambda object.
     */
    @Suppress("UNCHECKED_CAST")
    fun titleContent(): Function2<Composer, Int, Unit> = title as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    fun dismissIconContent(): Function2<Composer, Int, Unit> = dismissIcon as Function2<Composer, Int, Unit>
}
