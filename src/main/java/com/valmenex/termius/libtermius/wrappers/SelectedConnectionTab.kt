/*
 * Defines the tab choices, where a connection tab carries the numeric id of its connection.
 */
package com.valmenex.termius.libtermius.wrappers

sealed interface SelectedConnectionTab {
    data class ConnectionTabSelected(val connectionId: Long) : SelectedConnectionTab
    data object SftpTabSelected : SelectedConnectionTab
    data object VaultsTabSelected : SelectedConnectionTab
}
