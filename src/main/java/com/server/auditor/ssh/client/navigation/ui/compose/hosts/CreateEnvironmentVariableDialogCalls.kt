@file:JvmName("CreateEnvironmentVariableDialogCalls")

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Kotlin's form of the compiled CreateEnvironmentVariableDialogKt.CreateEnvironmentVariableDialog:
 * the bottom sheet for adding or editing an environment variable; the sheet state is left to its
 * default (bit 2 of the defaults).
 */
@Composable
fun CreateEnvironmentVariableDialog(onDismiss: () -> Unit, name: String, value: String, onAdd: (String, String) -> Unit) {
    CreateEnvironmentVariableDialogKt.CreateEnvironmentVariableDialog(
        st.a_2<Unit> { onDismiss() }, null, name, value,
        st.p_2<Any?, Any?, Unit> { n, v -> onAdd(n as String, v as String) },
        currentComposer as androidx.compose.runtime.l_2, 0, 2,
    )
}
