package com.server.auditor.ssh.client.presenters.sftp

import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.contracts.sftp.LocalStoragePickerView
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.LocalProperties
import moxy.MvpPresenter
import java.io.File

/**
 * Picks the device folder an SFTP pane opens: the app's own folder (home), the shared storage
 * (disk), the root, the downloads, or any folder chosen in the system's picker (SD card, select).
 * The folder goes back as a local host whose local path is the folder.
 */
class LocalStoragePickerPresenter : MvpPresenter<LocalStoragePickerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initViews()
        viewState.showDirectories(listOf("Internal storage", "Root", "Downloads"))
    }

    fun onHomeClick() = pick(File(TermiusApplication.D().filesDir, "private").absolutePath)

    fun onDiskClick() = pick(Environment.getExternalStorageDirectory().absolutePath)

    fun onRootClick() = pick(File.separator)

    fun onDownloadsClick() =
        pick(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath)

    fun onSdCardClick() = viewState.openDirectoryPicker()

    fun onSelectClick() = viewState.openDirectoryPicker()

    fun onDirectorySelected(directory: DocumentFile) = pick(directory.uri.toString())

    private fun pick(path: String) {
        viewState.returnSelectedHost(Host("Local", "Local", LocalProperties(path)))
    }
}
