/*
 * Presents one S3 bucket as a browsable file-system session; object keys are treated as
 * slash-separated paths, with keys ending in "/" acting as folders. A listing downloads every
 * object summary in the bucket page by page on a single-thread dispatcher, rebuilds s3Tree, and
 * then parseS3Finished turns the children of the requested path into FileSystemEntry rows. Size
 * calculation and delete preparation walk that cached tree level by level through scanFolders and
 * listChildren, and they resolve paths against currentPath. Mkdir, remove, rename, storage-class
 * changes and folder transfers call S3 off the main thread and report back on Main, so tree-based
 * lookups only see what the last listing loaded.
 */
package app.sftp.s3

import android.annotation.SuppressLint
import android.text.TextUtils
import com.valmenex.termius.libtermius.wrappers.sftp.LocalFileEntry as LocalFile
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.amazonaws.services.s3.model.Bucket
import com.amazonaws.services.s3.model.CopyObjectResult
import com.amazonaws.services.s3.model.S3ObjectSummary
import com.amazonaws.services.s3.model.StorageClass
import com.valmenex.termius.libtermius.sftp.IFileStreamController
import com.valmenex.termius.libtermius.sftp.IReadFileCallback
import com.valmenex.termius.libtermius.sftp.IWriteFileCallback
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSessionTransport
import com.valmenex.termius.libtermius.wrappers.sftp.OnLibTermiusSftpSessionActionListener
import com.valmenex.termius.libtermius.wrappers.sftp.SftpFileTransfer
import com.valmenex.termius.libtermius.wrappers.sftp.SftpManager
import com.valmenex.termius.libtermius.wrappers.sftp.callbacks.CalculateSizeCallback
import com.valmenex.termius.libtermius.wrappers.sftp.callbacks.LsCallback
import com.valmenex.termius.libtermius.wrappers.sftp.callbacks.S3ParseCallback
import com.valmenex.termius.libtermius.wrappers.sftp.callbacks.ScanFolderCallback
import com.server.auditor.ssh.client.sftp.SftpProgressMonitor
import com.server.auditor.ssh.client.sftp.StorageClassManager as SshCertificateCopier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sorting.SortType
import com.valmenex.termius.libtermius.wrappers.sftp.FileEntrySorter
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * Implements S3ParseCallback itself, so listPath can pass this session as the callback that runs
 * once the tree has been built.
 */
class S3FileSystemSession(
    private val mAmazonS3Client: AmazonS3Client,
    private val mBucket: Bucket
): FileSystemSessionTransport(), S3ParseCallback {
    /**
     * Coroutines launched here share this SupervisorJob, so one failed coroutine does not cancel
     * its siblings; disconnect cancels them all at once.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * The single worker thread runs the blocking S3 client calls one at a time, off the main
     * thread.
     */
    private val dispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    /**
     * After changePath this holds exactly one leading slash, for example "/docs/a"; it starts out
     * as the empty string.
     */
    private var currentPath = ""
    /**
     * Rebuilt from scratch on every listing, and also by createTree on connect.
     */
    private var s3Tree = S3Tree()
    /**
     * Renders dates in UTC with English month names, for example "Mar 05 2021", so rows look the
     * same on every device locale.
     */
    private val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Incremented by listPath and reset to zero by changePath.
     */
    private var lsentryRequestCount = 0
    // -----> Handling request that initialize transferring
    private var mSftpFileTransfer: SftpFileTransfer? = null
    // Set when a size calculation or a delete list starts, cleared when transferring is cancelled
    private var isScanActive = false

    /**
     * Always lists the whole bucket, whatever the path; the path is only used later to pick a node
     * in the rebuilt tree.
     */
    private fun listObjectsAsync(
        s3ParseCallback: S3ParseCallback,
        sortType: SortType,
        fileSystemModels: MutableList<FileSystemEntry>,
        path: String,
        actionListener: OnLibTermiusSftpSessionActionListener
    ) {
        coroutineScope.launch {
            try {
                // withContext moves the blocking request onto the single worker thread, and the
                // coroutine resumes on Main afterwards.
                var objectListing = withContext(dispatcher) {
                    mAmazonS3Client.listObjects(mBucket.name)
                }
                val totalSummaries = ArrayList<S3ObjectSummary>(objectListing.objectSummaries)
                // S3 returns results in pages; each page is appended until the listing is no
                // longer truncated, so the tree is only built from the complete key set.
                while (objectListing.isTruncated) {
                    objectListing = withContext(dispatcher) {
                        mAmazonS3Client.listNextBatchOfObjects(objectListing)
                    }
                    totalSummaries.addAll(objectListing.objectSummaries)
                }
                buildTreeAndParse(
                    totalSummaries,
                    s3ParseCallback,
                    sortType,
                    fileSystemModels,
                    path,
                    actionListener
                )
            } catch (e3: AmazonS3Exception) {
                // AmazonS3Exception is caught before the general Exception so that the service's
                // own error message is shown instead of the generic one.
                actionListener.showErrorMessage(e3.errorMessage)
            } catch (ex: Exception) {
                actionListener.showErrorMessage(ex.message)
            }
        }
    }

    /**
     * Builds an ls-style text line: storage class or "-", child count, two "-" placeholders, size
     * and date. For a file with class STANDARD, size 120, modified on 5 Mar 2021 UTC, this gives
     * "standard 1  -  -   120  Mar 05 2021".
     */
    @SuppressLint("DefaultLocale")
    private fun formatEntryLine(node: S3TreeNode): String {
        val line = StringBuilder()
        val summary = node.summary
        if (summary != null && !node.isFolder) {
            // Spaces in the class name are replaced with underscores so that the field stays one
            // whitespace-separated token.
            val storageClass = summary.storageClass.replace(" ", "_")
            line.append(storageClass.lowercase(Locale.ENGLISH))
        } else {
            line.append('-')
        }
        var childrenSize = node.children.size
        // A file has no children, so it reports 1 here; a folder keeps its real child count, which
        // can be 0.
        if (childrenSize == 0 && !node.isFolder) {
            childrenSize = 1
        }
        line.append(' ')
        line.append(childrenSize)
        line.append(' ')
        line.append(' ')
        line.append('-')
        line.append(' ')
        line.append(' ')
        line.append('-')
        line.append(' ')
        line.append(' ')
        line.append(' ')
        line.append(node.size)
        // The date comes from the object summary first, then from node.date; if both are absent,
        // three "?" tokens keep the same field count.
        if (summary != null) {
            line.append(' ')
            line.append(' ')
            line.append(dateFormat.format(summary.lastModified))
        } else {
            val date = node.date
            if (date == null) {
                line.append(' ')
                line.append(' ')
                line.append("? ? ?") // TODO Replace with better solution
            } else {
                line.append(' ')
                line.append(' ')
                line.append(dateFormat.format(date))
            }
        }
        return line.toString()
    }

    /**
     * sizes is a one-element array that acts as the accumulator, so the reported value is the
     * existing sizes[0] plus the sizes of all found entries.
     */
    private fun sumSizesAndReport(
        sizes: LongArray,
        actionListener: OnLibTermiusSftpSessionActionListener,
        mode: Int,
        isLast: Boolean,
        sourcePath: String,
        foundFileSystemModels: List<FileSystemEntry>
    ) {
        for (fileSystemModel in foundFileSystemModels) {
            sizes[0] += fileSystemModel.size
        }
        actionListener.onRequestSizeExecuted(mode, isLast, sourcePath, sizes[0])
    }

    private fun createTree() {
        s3Tree = S3Tree()
    }

    /**
     * Runs synchronously against the cached tree and calls lsCallback before it returns. Example:
     * currentPath "/docs" and entry path "a" give the key prefix "docs/a/".
     */
    private fun listChildren(fileSystemModel: FileSystemEntry, lsCallback: LsCallback) {
        val fileSystemModels: MutableList<FileSystemEntry> = ArrayList()
        val rootNode = s3Tree.root
        var p_currentPath = currentPath
        if (p_currentPath.startsWith("/")) {
            p_currentPath = p_currentPath.substring(1)
        }
        if (!TextUtils.isEmpty(p_currentPath)) {
            p_currentPath = "$p_currentPath/"
        }
        // If no node matches the prefix, the result is an empty list, and it is still reported as
        // success.
        val curPathNode = rootNode.find(p_currentPath + fileSystemModel.path + "/")
        if (curPathNode != null) {
            for (s3TreeNode in curPathNode.children) {
                fileSystemModels.add(
                    FileSystemEntry(
                        "${fileSystemModel.path}/${s3TreeNode.name}",
                        formatEntryLine(s3TreeNode),
                        s3TreeNode.size,
                        s3TreeNode.isFolder,
                        0
                    )
                )
            }
        }
        lsCallback.lsFinishedSuccess(fileSystemModels)
    }

    private fun buildTreeAndParse(
        totalSummaries: List<S3ObjectSummary>,
        s3ParseCallback: S3ParseCallback,
        sortType: SortType,
        fileSystemModels: MutableList<FileSystemEntry>,
        path: String,
        actionListener: OnLibTermiusSftpSessionActionListener
    ) {
        // Starts from an empty tree so that keys deleted since the previous listing do not
        // survive.
        s3Tree = S3Tree()
        for (summary in totalSummaries) {
            // A bare "/" key is skipped and never becomes a tree node.
            if (!TextUtils.equals("/", summary.key)) {
                s3Tree.add(summary.key, summary)
            }
        }
        s3ParseCallback.parseS3Finished(sortType, fileSystemModels, path, actionListener)
    }

    /**
     * Recursively collects the selected files and folders for size calculation
     *
     * @param initialFileSystemModels List of selected items
     * @param calculateSizeCallback   CalculateSizeCallback callback to notify when collecting has finished
     */
    private fun calculateSize(
        initialFileSystemModels: List<FileSystemEntry>,
        calculateSizeCallback: CalculateSizeCallback
    ) {
        // The flag must be true before scanning starts, because scanFolders stops as soon as
        // cancelTransferring clears it.
        isScanActive = true
        val commonFileSystemModels: MutableList<FileSystemEntry> = ArrayList()
        scanFolders(commonFileSystemModels, initialFileSystemModels, object : ScanFolderCallback {
            override fun scanFinished() {
                calculateSizeCallback.onLsResult(commonFileSystemModels)
            }
        })
    }

    /**
     * Recursively scan for folders
     *
     * @param commonFileSystemModels Collects every scanned file and folder
     * @param sourceFileSystemModels All selected items
     * @param scanFolderCallback     ScanFolderCallback callback to notify when scan was finished
     */
    private fun scanFolders(
        commonFileSystemModels: MutableList<FileSystemEntry>,
        sourceFileSystemModels: List<FileSystemEntry>, scanFolderCallback: ScanFolderCallback
    ) {
        // Breadth-first walk: each call adds the current level to commonFileSystemModels, lists
        // every folder on that level, and recurses with all of their children once every folder
        // has answered.
        if (!isScanActive) {
            return
        }
        val currentFolders: MutableList<FileSystemEntry> = ArrayList()
        val allChildren: MutableList<FileSystemEntry> = ArrayList()
        for (fileSystemModels in sourceFileSystemModels) {
            if (fileSystemModels.isFolder) {
                commonFileSystemModels.add(fileSystemModels)
                currentFolders.add(fileSystemModels)
            } else {
                commonFileSystemModels.add(fileSystemModels)
            }
        }
        val foldersCount = currentFolders.size
        // The recursion ends at the first level that contains no folders; a cancelled scan returns
        // without calling scanFinished.
        if (foldersCount == 0) {
            if (isScanActive) {
                scanFolderCallback.scanFinished()
            }
            return
        }
        val lsCallback = object : LsCallback {
            // This countdown starts at the number of folders on the level. Both success and error
            // decrement it, so a failed listing cannot stall the walk, and only the last answer
            // starts the next level.
            private var mFoldersCount = foldersCount
            override   fun lsFinishedError() {
                mFoldersCount--
                if (mFoldersCount == 0) {
                    scanFolders(commonFileSystemModels, allChildren, scanFolderCallback)
                }
            }

            override   fun lsFinishedSuccess(s3FileSystemModels: List<FileSystemEntry>) {
                allChildren.addAll(s3FileSystemModels)
                mFoldersCount--
                if (mFoldersCount == 0) {
                    scanFolders(commonFileSystemModels, allChildren, scanFolderCallback)
                }
            }
        }
        // Because listChildren answers synchronously, the last call in this loop brings the
        // counter to zero and triggers the recursion. Example: with two folders, the second call
        // starts scanFolders on both folders' children.
        for (fileSystemModels in currentFolders) {
            listChildren(fileSystemModels, lsCallback)
        }
    }

    private fun initialize() {
        createTree()
    }

    override fun cancelTransferring() {
        // Clearing the flag stops any running scan before its next level; the file transfer
        // started last is also stopped.
        isScanActive = false
        mSftpFileTransfer?.stopTransfer()
    }

    override fun changeMode(path: String, mode: Int, sftpActionsListener: OnLibTermiusSftpSessionActionListener) {}
    /**
     * Normalizes the path to a single leading slash and resolves a trailing "..". Example:
     * "/a/b/.." splits into ["", "a", "b", ".."]; the loop keeps indices 0 and 1, skips the empty
     * one, and gives "/a". "/a/.." gives "/".
     */
    override fun changePath(path: String, sftpActionsListener: OnLibTermiusSftpSessionActionListener) {
        var newPath: String = path
        while (newPath.startsWith("/")) {
            newPath = newPath.substring(1)
        }
        newPath = "/$newPath"
        if (newPath.endsWith("..")) {
            val split = newPath.split("/").toTypedArray()
            if (split.size > 0) {
                newPath = "/"
                var i = 0
                while (i < split.size - 2) {
                    if (!TextUtils.isEmpty(split[i])) {
                        newPath += split[i]
                        if (i != split.size - 3) {
                            newPath += "/"
                        }
                    }
                    i++
                }
            }
        }
        currentPath = newPath
        // Resets the listing counter whenever the directory changes.
        lsentryRequestCount = 0
        sftpActionsListener.onGetPathRequestFinished(currentPath)
    }

    /**
     * Acts only on a key found in the last loaded tree; if the key is missing, it returns without
     * calling the callback at all.
     */
    override fun changeStorageClass(
        absPath: String,
        storageClass: StorageClass,
        callback: SshCertificateCopier.StorageClassCallback
    ) {
        coroutineScope.launch {
            var path = absPath
            while (path.startsWith("/")) {
                path = path.substring(1)
            }
            if (s3Tree.root.find(path) == null) {
                return@launch
            }
            try {
                withContext(dispatcher) {
                    mAmazonS3Client.changeObjectStorageClass(
                        mBucket.name,
                        path,
                        storageClass
                    )
                }
                callback.onSuccess(storageClass)
            } catch (ex: Exception) {
                callback.onFailure()
            }
        }
    }

    /**
     * Connecting makes no network request; it only resets the cached tree.
     */
    override fun connect() {
        initialize()
    }

    override fun disconnect() {
        // Cancels the pending coroutines first and then shuts down the client; after this the
        // client cannot serve requests.
        job.cancel()
        mAmazonS3Client.shutdown()
    }

    override fun dispose() {}

    override fun getFileWriter(
        path: String,
        mode: Int,
        writeCallback: IWriteFileCallback
    ): IFileStreamController? {
        return null // Unimplemented method
    }

    /**
     * Answers from the cached summary of the last listing and makes no S3 request. Folders,
     * unknown keys and summaries without a class all end in onFailure.
     */
    override fun fetchStorageClass(
        absolutePathSrc: String,
        callback: SshCertificateCopier.StorageClassCallback
    ) {
        var path = absolutePathSrc
        while (path.startsWith("/")) {
            path = path.substring(1)
        }
        val sourceNode = s3Tree.root.find(path)
        if (sourceNode != null) {
            val summary = sourceNode.summary
            if (summary != null) {
                val storageClass = summary.storageClass
                if (storageClass != null) {
                    callback.onSuccess(StorageClass.fromValue(storageClass))
                    return
                }
            }
        }
        callback.onFailure()
    }

    override fun getFileReader(
        path: String,
        writeCallback: IReadFileCallback
    ): IFileStreamController? {
        return null // Unimplemented method
    }

    override fun getCurrentPath(): String {
        return currentPath
    }

    override fun getGetSizeFileModels(
        mode: Int,
        isLast: Boolean,
        path: String,
        fileSystemEntries: MutableList<FileSystemEntry>,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        val sizes = longArrayOf(0)
        calculateSize(fileSystemEntries, object : CalculateSizeCallback {
            override   fun onLsResult(foundFileSystemModels: List<FileSystemEntry>) {
                sumSizesAndReport(sizes, sftpActionsListener, mode, isLast, path, foundFileSystemModels)
            }
        })
    }

    override fun getLocalCurrentFile(): LocalFile? {
        return null
    }

    override fun getLocalRootFile(): LocalFile? {
        return null
    }

    override fun getLogger(): ConnectionLogger {
        return ConnectionLogger()
    }

    /**
     * Always reports true and never probes the client.
     */
    override fun isConnected(): Boolean {
        return true
    }

    override fun listPath(
        sortType: SortType,
        fileSystemEntries: MutableList<FileSystemEntry>,
        path: String,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        // Only one leading slash is stripped here; parseS3Finished strips any that remain.
        lsentryRequestCount++
        var newPath: String = path
        if (newPath.startsWith("/")) newPath = newPath.substring(1)
        try {
            if (!s3Tree.isLoaded) {
                if (lsentryRequestCount < 1) {
                    return
                }
            }
            // Every call fetches the whole bucket again, and this session receives parseS3Finished
            // once the tree has been rebuilt.
            listObjectsAsync(this, sortType, fileSystemEntries, newPath, sftpActionsListener)
        } catch (ex: AmazonS3Exception) {
            sftpActionsListener.onError(-1)
        }
    }

    /**
     * S3 has no real directories, so a folder is created as an empty object whose key ends in "/".
     * Example: "/photos" becomes the key "photos/".
     */
    override fun makeDirectory(path: String, sftpActionsListener: OnLibTermiusSftpSessionActionListener) {
        var newPath: String = path
        while (newPath.startsWith("/")) {
            newPath = newPath.substring(1)
        }
        if (!newPath.endsWith("/")) {
            newPath = "$newPath/"
        }
        val finalNewPath: String = newPath
        coroutineScope.launch {
            try {
                val res = withContext(dispatcher) {
                    mAmazonS3Client.putObject(mBucket.name, finalNewPath, "")
                }
                if (res != null) {
                    // An empty message tells the listener that creation succeeded; a null result
                    // or an exception gives a non-empty message.
                    sftpActionsListener.onMkDirRequestFinished("")
                } else {
                    sftpActionsListener.onMkDirRequestFinished("Error during directory creation")
                }
            } catch (ex: Exception) {
                sftpActionsListener.onMkDirRequestFinished(ex.message)
            }
        }
    }

    override fun getS3Bucket(): Bucket {
        return mBucket
    }

    override fun getS3Client(): AmazonS3Client {
        return mAmazonS3Client
    }

    /**
     * Turns the tree node for the requested path into entries named by the child name alone. The
     * root path "" gets no trailing slash, and folders without a summary get size 0.
     */
    override fun parseS3Finished(
        sortType: SortType,
        fileSystemEntries: MutableList<FileSystemEntry>,
        path: String,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        var p_path: String = path
        while (p_path.startsWith("/")) {
            p_path = p_path.substring(1)
        }
        if (!TextUtils.isEmpty(p_path)) {
            p_path = "$p_path/"
        }
        val curPathNode = s3Tree.root.find(p_path)
        if (curPathNode != null) {
            for (s3TreeNode in curPathNode.children) {
                fileSystemEntries.add(
                    FileSystemEntry(
                        s3TreeNode.name,
                        formatEntryLine(s3TreeNode),
                        s3TreeNode.summary?.size ?: 0L,
                        s3TreeNode.isFolder,
                        0
                    )
                )
            }
        }
        // Entries are sorted relative to currentPath before the listener receives them.
        FileEntrySorter.sort(fileSystemEntries, currentPath, sortType)
        sftpActionsListener.onLsRequestFinished(fileSystemEntries, "")
    }

    /**
     * Runs the same recursive scan as size calculation, but hands the flattened list of files and
     * folders to the listener instead of summing sizes.
     */
    override fun prepareListForDeleteAndGet(
        mode: Int,
        isDeleteAll: Boolean,
        isFirst: Boolean,
        absPath: String,
        initialFileSystemEntries: MutableList<FileSystemEntry>,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        isScanActive = true
        val commonFileSystemModels: MutableList<FileSystemEntry> = ArrayList()
        scanFolders(commonFileSystemModels, initialFileSystemEntries, object : ScanFolderCallback {
            override   fun scanFinished() {
                sftpActionsListener.onFilesListPrepared(
                    mode,
                    isDeleteAll,
                    isFirst,
                    absPath,
                    commonFileSystemModels
                )
            }
        })
    }

    /**
     * A file deletes its exact key. A folder deletes only the marker key with a trailing "/", so
     * objects under that prefix are not removed by this call.
     */
    override fun remove(path: String, isFolder: Boolean, sftpActionsListener: OnLibTermiusSftpSessionActionListener) {
        coroutineScope.launch {
            var finalPath = path
            while (finalPath.startsWith("/")) {
                finalPath = finalPath.substring(1)
            }
            if (!isFolder) {
                try {
                    withContext(dispatcher) {
                        mAmazonS3Client.deleteObject(mBucket.name, finalPath)
                    }
                    sftpActionsListener.onRmRequestFinished("", "")
                } catch (e: RuntimeException) {
                    sftpActionsListener.onRmRequestFinished(e.localizedMessage, "")
                }
            } else {
                if (!finalPath.endsWith("/")) {
                    finalPath = "$finalPath/"
                }
                try {
                    withContext(dispatcher) {
                        mAmazonS3Client.deleteObject(mBucket.name, finalPath)
                    }
                    sftpActionsListener.onRmDirRequestFinished("", "") {

                    }
                } catch (e: RuntimeException) {
                    sftpActionsListener.onRmDirRequestFinished(e.localizedMessage, "") {

                    }
                }
            }
        }
    }

    /**
     * S3 cannot rename, so this copies the object to the new key and then deletes the old one.
     * Both names are relative to currentPath: "/docs" with "a.txt" gives the key "docs/a.txt".
     */
    override fun rename(path: String, newPath: String, sftpActionsListener: OnLibTermiusSftpSessionActionListener) {
        var oldPath = "$currentPath/$path"
        var newFullPath = "$currentPath/$newPath"
        coroutineScope.launch {
            while (oldPath.startsWith("/")) {
                oldPath = oldPath.substring(1)
            }
            while (newFullPath.startsWith("/")) {
                newFullPath = newFullPath.substring(1)
            }
            var res: CopyObjectResult? = null
            try {
                res = withContext(dispatcher) {
                    mAmazonS3Client.copyObject(
                        mBucket.name,
                        oldPath,
                        mBucket.name,
                        newFullPath
                    )
                }
            } catch (ex: AmazonS3Exception) {
                // A missing source key produces the unsupported-operation message; other service
                // errors produce a generic rename error.
                if (TextUtils.equals("NoSuchKey", ex.errorCode)) {
                    sftpActionsListener.onRenameRequestFinished("Sorry, this operation doesn't support")
                } else {
                    sftpActionsListener.onRenameRequestFinished("Error during rename")
                }
            } catch (ex: Exception) {
                sftpActionsListener.onRenameRequestFinished(ex.message)
            }
            // res stays null after any failed copy, and that failure has already been reported, so
            // the delete step is skipped.
            if (res == null) {
                return@launch
            }
            try {
                withContext(dispatcher) { mAmazonS3Client.deleteObject(mBucket.name, oldPath) }
                sftpActionsListener.onRenameRequestFinished("")
            } catch (ex: Exception) {
                sftpActionsListener.onRenameRequestFinished(ex.message)
            }
        }
    }

    override fun requestHomePath(sftpActionsListener: OnLibTermiusSftpSessionActionListener) {
        // The bucket root is the home path.
        sftpActionsListener.onGetHomePathRequestFinished("/")
    }

    override fun transferDirectory(
        mode: Int, isLast: Boolean, path: String,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        // The trailing slash is added before the leading slashes are stripped, so "/backup"
        // becomes the folder marker key "backup/".
        var newDstPath: String =
            if (!path.endsWith("/")) "$path/" else path
        while (newDstPath.startsWith("/")) newDstPath = newDstPath.substring(1)
        val finalNewDstPath = newDstPath
        coroutineScope.launch {
            try {
                withContext(dispatcher) {
                    mAmazonS3Client.putObject(
                        mBucket.name,
                        finalNewDstPath,
                        ""
                    )
                }
                // The listener hears of success only after the marker object has been stored;
                // runtime errors are reported as error code 0.
                sftpActionsListener.onFileTransferred(mode, isLast)
            } catch (e: RuntimeException) {
                sftpActionsListener.onError(0)
            }
        }
    }

    override fun transferFile(
        mode: Int,
        absoluteSourcePath: String,
        sourcePath: String,
        destinationPath: String,
        isLast: Boolean,
        isRootFolder: Boolean,
        fileSystemHelperSource: SftpManager?,
        fileSystemHelperDestination: SftpManager?,
        sftpProgressMonitor: SftpProgressMonitor,
        sftpActionsListener: OnLibTermiusSftpSessionActionListener
    ) {
        // A root folder is not copied here; the destination session creates it through its own
        // transferDirectory. Modes 0, 1, 5, 6, 7 and 8 join the destination's currentPath with
        // sourcePath, modes 2, 3 and 4 use destinationPath unchanged, and any other mode does
        // nothing.
        if (isRootFolder) {
            when (mode) {
                0, 1, 5, 6, 7, 8 -> if (fileSystemHelperDestination != null) {
                    val newDstPath: String = String.format(
                        "%s/%s",
                        fileSystemHelperDestination.fileSystemSession.currentPath,
                        sourcePath
                    )
                    fileSystemHelperDestination.fileSystemSession
                        .transferDirectory(mode, isLast, newDstPath, sftpActionsListener)
                }
                2, 3, 4 -> if (fileSystemHelperDestination != null) {
                    fileSystemHelperDestination
                        .fileSystemSession
                        .transferDirectory(mode, isLast, destinationPath, sftpActionsListener)
                }
            }
            return
        }
        // A regular file goes through SftpFileTransfer between the two managers. The reference is
        // stored only after the transfer has started, and it is the one that cancelTransferring
        // stops; a new transfer replaces the old reference.
        val sftpFileTransfer = SftpFileTransfer(
            mode,
            absoluteSourcePath,
            sourcePath,
            destinationPath,
            isLast,
            fileSystemHelperSource,
            fileSystemHelperDestination,
            sftpProgressMonitor,
            sftpActionsListener
        )
        sftpFileTransfer.startTransfer()
        mSftpFileTransfer = sftpFileTransfer
    }

    companion object
}
