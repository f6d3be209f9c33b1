/*
 * Presents the device's local storage through the same listener-driven session interface that
 * remote sessions use. Most requests run as coroutines on a one-thread dispatcher and answer
 * through OnLibTermiusSftpSessionActionListener callbacks. Slash-separated paths are resolved by
 * walking SshCertificateCopier children by name from rootDocumentFile, and prepareCurrentPath
 * turns an entry back into a path string. currentDocumentFile holds the pane's folder: changePath
 * sets it, and rename and getCurrentPath read it. prepareListForDeleteAndGet walks folders level
 * by level under currentJob, which cancelTransferring stops, while dispose cancels the scope's
 * parent job and closes the dispatcher, after which launched requests no longer run.
 */
package com.valmenex.termius.libtermius.wrappers

import android.net.Uri
import android.text.TextUtils

import com.valmenex.termius.libtermius.wrappers.sftp.LocalFileEntry as SshCertificateCopier

import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.Bucket
import com.amazonaws.services.s3.model.StorageClass
import com.valmenex.termius.libtermius.sftp.IFileStreamController
import com.valmenex.termius.libtermius.sftp.IReadFileCallback
import com.valmenex.termius.libtermius.sftp.IWriteFileCallback
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSessionTransport
import com.valmenex.termius.libtermius.wrappers.sftp.LocalFileReader
import com.valmenex.termius.libtermius.wrappers.sftp.OnLibTermiusSftpSessionActionListener
import com.valmenex.termius.libtermius.wrappers.sftp.SftpFileTransfer
import com.valmenex.termius.libtermius.wrappers.sftp.SftpManager
import com.valmenex.termius.libtermius.wrappers.sftp.callbacks.LsCallback
import com.valmenex.termius.libtermius.wrappers.sftp.callbacks.ScanFolderCallback
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.sftp.SftpProgressMonitor
import com.server.auditor.ssh.client.sftp.StorageClassManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import sorting.SortType

import com.valmenex.termius.libtermius.wrappers.sftp.FileEntrySorter
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/** The device's storage rooted at the folder picked for the pane (rootPath), or at the app's private folder. */
class PrivateFileSystemSessionTransport @JvmOverloads constructor(
    private val rootPath: String? = null
) : FileSystemSessionTransport() {

    /**
     * Parent job of every coroutine in scope. As a supervisor, a failing request does not cancel
     * the other requests. It is cancelled only in dispose.
     */
    private val superJob = SupervisorJob()

    /**
     * With one thread, coroutines on this scope never run in parallel. That is why scanEntries can
     * update its counter and lists from several launches without locking.
     */
    private val dispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()

    private val scope = CoroutineScope(dispatcher + superJob)

    /**
     * Reader from the last getFileReader call, kept so that cancelTransferring can close it. Each
     * call replaces it.
     */
    private var localReader: IFileStreamController? = null

    private val rootDocumentFile: SshCertificateCopier
    /**
     * Folder the pane is in. changePath changes it, and rename and getCurrentPath read it.
     */
    private var currentDocumentFile: SshCertificateCopier

    private var currentPath: String
    /**
     * Folder scan started by prepareListForDeleteAndGet. scanEntries goes on only while this job
     * is active, and it is set back to null when the scan ends or is cancelled.
     */
    private var currentJob: Job? = null

    init {
        // The picked folder, else the "private" folder under the app files directory, created if
        // it is missing. The root and the current entry both start at it.
        val privateFile = rootPath?.let { File(it) }?.takeIf { it.isDirectory }
            ?: File("${TermiusApplication.D().filesDir}/private")
        // A content URI string is not a directory on disk, so for a picked tree this is the
        // private folder, while rootDocumentFile comes from the tree URI below.
        if (!privateFile.exists()) {
            privateFile.mkdirs()
        }
        // A folder picked in the system's picker is its tree's content URI, listed through the content resolver.
        rootDocumentFile = rootPath?.takeIf { it.startsWith("content:") }
            ?.let { SshCertificateCopier.fromTreeUri(TermiusApplication.D(), Uri.parse(it)) }?.takeIf { it.isDirectory }
            ?: SshCertificateCopier.fromFile(privateFile)
        currentDocumentFile = rootDocumentFile
        // Always the absolute disk path of privateFile, even when the root is a tree URI.
        currentPath = privateFile.absolutePath
    }

    /**
     * Lists one folder for the scan. It resolves sourcePath, the separator and entry.path from the
     * root, then gives each child a path relative to the scan's start, so entry path "a" with
     * child "b" gives "a/b". If the resolved entry is not a folder, it returns an empty list.
     */
    private fun lsDirectory(
        sourcePath: String,
        fileSystemEntry: FileSystemEntry
    ): List<FileSystemEntry> {
        val elements = mutableListOf<FileSystemEntry>()
        val folderToSearch = prepareDocumentFileFromPath("$sourcePath${File.separator}${fileSystemEntry.path}")
        if (folderToSearch.isDirectory) {
            folderToSearch.listFiles().forEach {
                val newElement = FileEntrySorter.toEntry(it)
                newElement.path = "${fileSystemEntry.path}/${it.name}"
                elements.add(newElement)
            }
        }

        return elements
    }

    /**
     * Breadth-first walk. Each entry of this level is appended to mainEntries, and each folder is
     * listed. When every folder of the level has reported, their children form the next level. A
     * level with no folders ends the walk with one scanFinished call. Example: [a (dir), f] adds a
     * and f, listing a gives [a/x], and the next call adds a/x and finishes. Once currentJob is no
     * longer active, the walk stops without calling back.
     */
    private suspend fun scanEntries(
        sourcePath: String,
        mainEntries: MutableList<FileSystemEntry>,
        entries: List<FileSystemEntry>,
        callback: ScanFolderCallback,
        scope: CoroutineScope
    ) {
        if (currentJob?.isActive == true) {
            val folderEntries = mutableListOf<FileSystemEntry>()
            val entriesForNextStep = mutableListOf<FileSystemEntry>()

            entries.forEach { entry ->
                if (entry.isDirectory) {
                    mainEntries.add(entry)
                    folderEntries.add(entry)
                } else {
                    mainEntries.add(entry)
                }
            }

            if (folderEntries.size != 0) {
                // Number of listing reports to wait for before moving to the next level.
                val counterForListeningFinish = folderEntries.size

                // Each report is launched on scope, so the bookkeeping runs one report at a time
                // on the single thread. The report that brings the count to
                // counterForListeningFinish starts the next level with everything gathered in
                // entriesForNextStep.
                val observer = object : LsCallback {
                    var callbacksCounter = 0

                    override fun lsFinishedSuccess(foundEntriesByLs: List<FileSystemEntry>) {
                        scope.launch {
                            entriesForNextStep.addAll(foundEntriesByLs)
                            callbacksCounter++
                            if (callbacksCounter == counterForListeningFinish) {
                                scanEntries(
                                        sourcePath,
                                        mainEntries,
                                        entriesForNextStep,
                                        callback,
                                        scope
                                )
                            }
                        }
                    }

                    // An error counts toward the total but adds no entries, so a failed listing
                    // does not stall the level.
                    override fun lsFinishedError() {
                        scope.launch {
                            callbacksCounter++
                            if (callbacksCounter == counterForListeningFinish) {
                                scanEntries(
                                        sourcePath,
                                        mainEntries,
                                        entriesForNextStep,
                                        callback,
                                        scope
                                )
                            }
                        }
                    }
                }

                // lsDirectory runs right here, one folder after another. The observer's launches
                // queue behind the current coroutine on the single thread.
                folderEntries.forEach {
                    observer.lsFinishedSuccess(lsDirectory(sourcePath, it))
                }
            } else if (currentJob?.isActive == true) {
                currentJob = null
                callback.scanFinished()
            }
        }
    }


    /**
     * Makes sure a folder exists locally at path, as the receiving side of a folder copy.
     */
    override fun transferDirectory(
        direction: Int,
        isLastFileEntry: Boolean,
        path: String,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        scope.launch {
            val sourceDirectoryDocumentFile = prepareDocumentFileFromPath(path)
            // prepareDocumentFileFromPath returns the deepest matching entry, while this returns
            // the exact entry or null. Equal URIs therefore mean the folder already exists.
            // Otherwise the deepest match acts as the parent: for "a/b/c" with only a/b present, b
            // is the match and c is found or created in it.
            val destinationDirectoryDocumentFile = prepareDirectoryDocumentFileFromPath(path)

            // Success is reported when the path already resolves to an existing entry, or when its
            // last segment is found as a file or made as a folder. Anything else reports error code 0.
            if (destinationDirectoryDocumentFile != null && sourceDirectoryDocumentFile.uri == destinationDirectoryDocumentFile.uri) {
                sftpActionsListener.onFileTransferred(direction, isLastFileEntry)
                return@launch
            }

            val fileName = path.split(pathDivider.toRegex()).toTypedArray()
            if (fileName.isNotEmpty()) {
                val file = sourceDirectoryDocumentFile.findFile(fileName[fileName.size - 1])
                    ?: sourceDirectoryDocumentFile.createDirectory(fileName[fileName.size - 1])
                if (file != null && (file.isFile || file.isDirectory)) {
                    sftpActionsListener.onFileTransferred(direction, isLastFileEntry)
                    return@launch
                }
            }

            sftpActionsListener.onError(0)
        }
    }

    /**
     * Strict resolver: it returns an entry only when the last segment is found in the folder
     * reached so far. A matched middle segment moves one level down. For "/a/b", the split gives
     * ["", "a", "b"]: the empty name matches no child, "a" descends, and "b" is returned if
     * present. Otherwise the result is null.
     */
    private fun prepareDirectoryDocumentFileFromPath(path: String): SshCertificateCopier? {
        val entries = path.split(pathDivider.toRegex()).toTypedArray()
        var finalDocumentFile = rootDocumentFile
        entries.forEachIndexed { index, name ->
            for (child in finalDocumentFile.listFiles()) {
                if (child.name == name) {
                    if (index == entries.size - 1) {
                        return child
                    } else {
                        finalDocumentFile = child
                        break
                    }
                }
            }
        }

        return null
    }

    override fun getLocalCurrentFile(): SshCertificateCopier {
        return currentDocumentFile
    }

    override fun getLocalRootFile(): SshCertificateCopier {
        return rootDocumentFile
    }

    /**
     * Each child is appended to the caller's fileSystemEntries, so items already there are kept
     * and sorted with them. The sort also gets the folder's path from prepareCurrentPath. A path
     * that does not resolve to a folder reports an empty list. The error string is always empty.
     */
    override fun listPath(
        sortType: SortType,
        fileSystemEntries: MutableList<FileSystemEntry>,
        path: String,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        scope.launch {
            val outFileSystemEntries = mutableListOf<FileSystemEntry>()
            val file = prepareDocumentFileFromPath(path)
            if (file.isDirectory) {
                val files = file.listFiles()
                files.forEach { fileItem ->
                    val fileSystemEntry = FileEntrySorter.toEntry(fileItem)
                    fileSystemEntries.add(fileSystemEntry)
                }

                FileEntrySorter.sort(
                    fileSystemEntries,
                    prepareCurrentPath(file),
                    sortType
                )

                outFileSystemEntries.addAll(fileSystemEntries)
            }

            sftpActionsListener.onLsRequestFinished(outFileSystemEntries, emptyString)
        }
    }

    /**
     * For "/a/b.txt", the folder is "/a" and the name is "b.txt".
     */
    override fun remove(
        path: String,
        isDir: Boolean,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        scope.launch {
            // The entry is looked up in its folder (the path less its last name) and deleted there.
            val file = prepareDocumentFileFromPath(path.substringBeforeLast(pathDivider))
                .findFile(path.substringAfterLast(pathDivider))
            if (isDir) {
                if (file != null && file.delete()) {
                    // A folder's success reports two empty strings, and its failure reports the
                    // path and the message. A file reports the message first and the path second,
                    // as in the branches below.
                    sftpActionsListener.onRmDirRequestFinished(emptyString, emptyString) {}
                } else {
                    sftpActionsListener.onRmDirRequestFinished(
                        path,
                        TermiusApplication.D().getString(R.string.private_storage_cannot_rm_dir)
                    ) {}
                }
            } else {
                if (file != null && file.delete()) {
                    sftpActionsListener.onRmRequestFinished(emptyString, path)
                } else {
                    sftpActionsListener.onRmRequestFinished(
                        TermiusApplication.D().getString(R.string.private_storage_cannot_rm_file),
                        path
                    )
                }
            }
        }

    }

    /**
     * The entry is matched by name only among currentDocumentFile's children, so path must be a
     * bare name in the current folder. newPath is passed on as the new name. A missing entry and a
     * failed rename report the same message.
     */
    override fun rename(
        path: String,
        newPath: String,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        scope.launch {
            val file = currentDocumentFile.listFiles().find { it.name == path }
            if (file != null) {
                if (file.renameTo(newPath)) {
                    sftpActionsListener.onRenameRequestFinished(emptyString)
                } else {
                    sftpActionsListener.onRenameRequestFinished(
                        TermiusApplication.D().getString(R.string.private_storage_unable_rename, path)
                    )
                }
            } else {
                sftpActionsListener.onRenameRequestFinished(
                    TermiusApplication.D().getString(R.string.private_storage_unable_rename, path)
                )
            }
        }
    }

    /**
     * Sets the current folder and reports the path string. For a ".." path, the entry is the
     * current folder's parent, and the string is only rebuilt for reporting. Other paths are
     * resolved from the root.
     */
    override fun changePath(
        path: String,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        scope.launch {
            var targetPath = path
            var targetFile: SshCertificateCopier? = null

            if (targetPath.contains(parentFolderAlias)) {
                targetFile = currentDocumentFile.parentFile
                val fileName = targetPath.split(pathDivider.toRegex()).toTypedArray()
                val length = fileName.size
                if (length != 0) {
                    targetPath = pathDivider
                    // This keeps all but the last two segments, dropping the name before ".." and
                    // ".." itself. For "/a/b/..", the split gives ["", "a", "b", ".."] of size 4.
                    // Indexes 0 and 1 are walked: "" is skipped, and "a" at index 1 (size minus 3)
                    // gets no trailing slash, which gives "/a".
                    val fileNamesArraySize = fileName.size - pathDividerTriggerValue + 1
                    for (index in 0 until fileNamesArraySize) {
                        if (!TextUtils.isEmpty(fileName[index])) {
                            targetPath += fileName[index]
                            if (index != fileName.size - 3) {
                                targetPath += pathDivider
                            }
                        }
                    }
                }
            } else if (targetPath.startsWith(incorrectPrefix)) {
                // "//a" becomes "/a".
                targetPath = targetPath.substring(1)
            }

            // parentFile can be null, and then the rebuilt string is resolved from the root
            // instead.
            currentDocumentFile = targetFile ?: prepareDocumentFileFromPath(targetPath)
            currentPath = targetPath
            sftpActionsListener.onGetPathRequestFinished(targetPath)
        }
    }
    override fun requestHomePath(sftpActionsListener: OnLibTermiusSftpSessionActionListener) {
        scope.launch {
            // For the root itself, prepareCurrentPath stops at once and returns "/".
            sftpActionsListener.onGetHomePathRequestFinished(prepareCurrentPath(rootDocumentFile))
        }
    }

    /**
     * Reports mainEntries, which holds the initial entries plus everything found below them in
     * level order, through onFilesListPrepared.
     */
    override fun prepareListForDeleteAndGet(
        direction: Int,
        isFilesForRemoving: Boolean,
        isFileTransferBetweenRemoteHosts: Boolean,
        absPath: String,
        initialFileSystemEntries: MutableList<FileSystemEntry>,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        // Started once currentJob holds it: the walk goes on only while currentJob is active.
        currentJob = scope.launch(start = CoroutineStart.LAZY) {
            val mainEntries: MutableList<FileSystemEntry> = mutableListOf()

            val callback = object : ScanFolderCallback {
                override fun scanFinished() {
                    sftpActionsListener.onFilesListPrepared(direction, isFilesForRemoving, isFileTransferBetweenRemoteHosts, absPath, mainEntries)
                }
            }

            // Passing this coroutine as scope makes each level's continuation a child of
            // currentJob, so cancelling currentJob cancels them too.
            scanEntries(
                absPath,
                mainEntries,
                initialFileSystemEntries,
                callback,
                this
            )
        }
        currentJob?.start()
    }

    /**
     * Sums the size fields of the given entries only, without looking into folders. An empty list
     * gives 0.
     */
    override fun getGetSizeFileModels(
        direction: Int,
        isFileTransferBetweenRemoteHosts: Boolean,
        path: String,
        fileSystemEntries: MutableList<FileSystemEntry>,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        scope.launch {
            val calculatedSizeResult = AtomicLong(0)

            fileSystemEntries.forEach { entry ->
                calculatedSizeResult.addAndGet(entry.size)
            }

            sftpActionsListener.onRequestSizeExecuted(
                direction,
                isFileTransferBetweenRemoteHosts,
                path,
                calculatedSizeResult.get()
            )
        }
    }

    override fun changeMode(
        path: String,
        mode: Int,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        // Answered at once on the caller's thread, without a coroutine.
        sftpActionsListener.onChangeModeRequestFinished(changeModeIsNotSupported)
    }

    override fun disconnect() {
        // does nothing
    }

    /**
     * Cancelling the job also cancels the scan's queued child launches. Only the reader from the
     * latest getFileReader call is closed.
     */
    override fun cancelTransferring() {
        currentJob?.cancel()
        currentJob = null
        localReader?.close()
        localReader = null
    }

    override fun connect() {
        // does nothing
    }

    override fun dispose() {
        // The scope's parent job is cancelled, so coroutines launched afterwards are cancelled
        // straight away.
        superJob.cancel()
        dispatcher.close()
    }

    override fun isConnected(): Boolean {
        // Local storage needs no connection, so this always returns true.
        return true
    }

    override fun getCurrentPath(): String {
        return prepareCurrentPath(currentDocumentFile)
    }

    override fun getLogger(): ConnectionLogger {
        // Each call builds a new logger.
        return ConnectionLogger()
    }

    /**
     * Folders are handed to the destination session's transferDirectory. Direction codes 0, 1, 5,
     * 6, 7 and 8 join that session's currentPath and sourcePath, so "/x" and "a" give "/x/a".
     * Codes 2, 3 and 4 use destinationPath as given. Any other code does nothing and gets no
     * callback. Files go to SftpFileTransfer.
     */
    override fun transferFile(
        direction: Int,
        absoluteSourcePath: String,
        sourcePath: String,
        destinationPath: String,
        isLastFile: Boolean,
        isDirectory: Boolean,
        sourceSftpManager: SftpManager,
        destinationSftpManager: SftpManager,
        sftpProgressMonitor: SftpProgressMonitor,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        scope.launch {
            if (isDirectory) {
                when (direction) {
                    0, 1, 5, 6, 7, 8 -> {
                        val clearPrivateRemotePath =
                            String.format("%s/%s", destinationSftpManager.fileSystemSession.currentPath, sourcePath)
                        destinationSftpManager.fileSystemSession.transferDirectory(
                            direction,
                            isLastFile,
                            clearPrivateRemotePath,
                            sftpActionsListener
                        )
                    }
                    2, 3, 4 -> {
                        destinationSftpManager.fileSystemSession.transferDirectory(
                            direction,
                            isLastFile,
                            destinationPath,
                            sftpActionsListener
                        )
                    }
                    else -> {}
                }
            } else {
                val sftpFileTransfer = SftpFileTransfer(
                    direction,
                    absoluteSourcePath,
                    sourcePath,
                    destinationPath,
                    isLastFile,
                    sourceSftpManager,
                    destinationSftpManager,
                    sftpProgressMonitor,
                    sftpActionsListener
                )
                sftpFileTransfer.startTransfer()
            }
        }
    }

    override fun getFileReader(
        path: String,
        readCallback: IReadFileCallback
    ): IFileStreamController {
        // The path is read relative to rootDocumentFile, and the reader replaces the one that
        // cancelTransferring would close.
        localReader = LocalFileReader(
            rootDocumentFile,
            path, readCallback
        )

        return localReader!!
    }

    override fun getFileWriter(
        path: String,
        position: Int,
        writeCallback: IWriteFileCallback
    ): IFileStreamController? {
        // does nothing
        return null
    }

    /**
     * For "/a/new", the parent is "/a" and the name is "new". An existing file named "new" reports
     * the error message, because only a folder counts as success.
     */
    override fun makeDirectory(
        path: String,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        scope.launch {
            // The folder is looked up, and made when missing, in its parent (the path less its last name).
            val directory = prepareDocumentFileFromPath(path.substringBeforeLast(pathDivider))
            val fileName = path.split(pathDivider.toRegex()).toTypedArray()

            if (fileName.isNotEmpty()) {
                val currentField = directory.findFile(fileName[fileName.size - 1])
                    ?: directory.createDirectory(fileName[fileName.size - 1])
                if (currentField != null && currentField.isDirectory) {
                    sftpActionsListener.onMkDirRequestFinished(emptyString)
                } else {
                    sftpActionsListener.onMkDirRequestFinished(TermiusApplication.D().getString(R.string.private_storage_cannot_create_dir))
                }
            }
        }
    }

    override fun fetchStorageClass(
        absPath: String?,
        callback: StorageClassManager.StorageClassCallback?
    ) {
        // does nothing
    }

    override fun changeStorageClass(
        absPath: String,
        storageClass: StorageClass,
        callback: StorageClassManager.StorageClassCallback
    ) {
        // does nothing
    }

    override fun getS3Client(): AmazonS3Client? {
        // does nothing
        return null
    }

    override fun getS3Bucket(): Bucket? {
        // does nothing
        return null
    }

    /**
     * Builds the path from the file up to the root; the root's own name is left out. Entries without
     * a name are skipped. The result starts and ends with "/": for c under b under a (directly under
     * the root), it gives "/a/b/c/".
     */
    private fun prepareCurrentPath(file: SshCertificateCopier): String {
        var documentFile: SshCertificateCopier? = file
        val pathBuilder = StringBuilder()

        // The walk stops at the entry whose URI equals the root's. For an entry outside the root,
        // it runs until parentFile is null.
        while (documentFile != null && documentFile.uri != rootDocumentFile.uri) {
            val name = documentFile.name
            if (name != null) {
                pathBuilder.insert(0, pathDivider).insert(0, name)
            }
            documentFile = documentFile.parentFile
        }

        pathBuilder.insert(0, pathDivider)
        return pathBuilder.toString()
    }

    /**
     * Lenient resolver: "/" is the root. Otherwise each segment is matched against the children of
     * the folder reached so far, and a segment with no match leaves the position unchanged. This
     * includes the empty segment before a leading "/". The result is the deepest entry matched, or
     * the root. Example: for "/a/zz/b", "a" descends, "zz" matches nothing, and "b" is then looked
     * up inside a.
     */
    private fun prepareDocumentFileFromPath(path: String): SshCertificateCopier {
        if (path == pathDivider) {
            return rootDocumentFile
        }

        val parts = path.split(pathDivider.toRegex()).toTypedArray()
        var currentFile = rootDocumentFile
        parts.forEach { name ->
            for (child in currentFile.listFiles()) {
                if (child.name == name) {
                    currentFile = child
                    break
                }
            }
        }
        return currentFile
    }

    companion object {
        /**
         * Used by changePath: fileName.size minus this value plus 1 is how many leading segments
         * are kept.
         */
        const val pathDividerTriggerValue = 3
        private const val pathDivider = "/"
        private const val pathFormat = "%s/%s"
        private const val emptyString = ""
        private const val changeModeIsNotSupported = "Change mode is not supported"
        /**
         * changePath removes one character from a path with this prefix.
         */
        private const val incorrectPrefix = "//"
        private const val parentFolderAlias = ".."
    }
}
