package com.server.auditor.ssh.client.contracts.sftp

import com.server.auditor.ssh.client.models.Host
import moxy.MvpView

/** The device-folder picker of an SFTP pane (SftpLocalStoragePicker). */
interface LocalStoragePickerView : MvpView {
    fun initViews()

    /** Names the folder shortcuts, in slot order. */
    fun showDirectories(directories: List<String>)

    /** Opens the system's folder picker. */
    fun openDirectoryPicker()

    /** Hands the picked folder, as a local host, back to the pane. */
    fun returnSelectedHost(host: Host)

    fun closeScreen()
}
