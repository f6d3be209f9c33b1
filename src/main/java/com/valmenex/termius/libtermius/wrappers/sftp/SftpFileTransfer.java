/*
 * Copies one file between two endpoints by pairing a reader and a writer chosen by an integer
 * direction code, with a shared FilePart queue between them. Read callbacks push each part through
 * savePartToQueue, which suspends the reader once the queue reaches the current capacity. The
 * remote write callback polls that queue, reports progress, and restarts a paused reader when the
 * queue drains below capacity. Shared flags such as mIsWriting, mEndOfFile and mFileWasDownloaded
 * decide which side runs next. The constructor must build the pair before startTransfer runs, and
 * each writer callback reports completion to the session listener through onFileTransferred.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import android.net.Uri;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.Bucket;
import com.valmenex.termius.libtermius.sftp.FilePart;
import com.valmenex.termius.libtermius.sftp.IFileStreamController;
import com.valmenex.termius.libtermius.sftp.IReadFileCallback;
import com.valmenex.termius.libtermius.sftp.IWriteFileCallback;
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions;
import com.server.auditor.ssh.client.sftp.SftpProgressMonitor;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.sftp.s3.S3SftpManager;
import facade.timber.Timber;

public class SftpFileTransfer {

    //SFTP control buffers
    private final int MAX_QUEUE_CAPACITY = 64;
    /**
     * Lower bound for currentCapacity; below it the queue limit stops shrinking and starts growing
     * again.
     */
    private final int MIN_QUEUE_CAPACITY = 10;
    /**
     * Adaptive queue limit that starts at 64. Each time the queue fills while the limit is above
     * 10 it drops by one, so repeated fills give 64, 63, … 10. onFilePartDone raises it by one
     * only when it is at or below 10, so near the floor it moves between 10 and 11.
     */
    private int currentCapacity = MAX_QUEUE_CAPACITY;
    /**
     * Permission mode passed to session file writers; 420 is the decimal form of octal 0644.
     */
    private final int FILE_PERMISSIONS = 420;
    /**
     * Buffer between producer and consumer: read callbacks offer parts into it and the remote
     * write callback polls them out. addAllParts replaces its contents, and getPartsQueue hands
     * out the live queue.
     */
    private Queue<FilePart> mParts;
    /**
     * Set only by the remote read callback's onSuccess. The remote writer uses it to tell an empty
     * queue that will refill from a finished download.
     */
    private boolean mFileWasDownloaded;
    /**
     * Set when savePartToQueue suspends the reader. onFilePartDone only restarts the reader while
     * this is true.
     */
    private boolean mReaderIsPaused;
    private boolean mWaitingOfReader;
    /**
     * Keeps read callbacks from starting the writer again while it is already running. The remote
     * writer clears it when it runs out of parts.
     */
    private boolean mIsWriting;
    /**
     * Mirrors the last-part flag of the newest part read; getPartsQueue and the remote read
     * onSuccess also set it.
     */
    private boolean mEndOfFile;
    private boolean mWritingIsFinished;
    /**
     * Counts stopTransfer calls so that only the first one closes the reader and writer.
     */
    private int mCloseCounter;
    /**
     * Set by the remote read onClose so that stopTransfer does not close the reader a second time.
     */
    private boolean mIsReaderAlreadyClose;
    private SftpProgressMonitor mSftpProgressMonitor;

    private OnLibTermiusSftpSessionActionListener mSftpSessionActionListener;

    //Local properties from constructor
    private String mAbsSourcePath;
    /**
     * Path relative to mAbsSourcePath; joined with it into mFullSourcePath and passed alone to
     * S3FileWriter.
     */
    private String mSourcePath;
    private String mDestinationPath;
    private String mFullSourcePath;
    /**
     * Selects the reader, writer and callback pairing in the constructor switch; startTransfer
     * treats 1 and 3 specially.
     */
    private int mDirection;
    private boolean mIsLastFile;

    //Hosts for comparison files locations
    private String mSourceHost = "";
    /**
     * Each host field holds the SSH host of a non-S3 manager or the bucket name of an S3 manager.
     * startTransfer compares the two to detect a copy onto the same location.
     */
    private String mDestinationHost = "";

    /**
     * Each callback field is filled once by its lazy getter, which returns the existing instance
     * if one is already set.
     */
    private IReadFileCallback mReadCallback;
    private IWriteFileCallback mWriteCallback;

    /**
     * In direction 3 both the reader and the writer stay null when the source and destination are
     * the same file.
     */
    private IFileStreamController mFileReader;
    private IFileStreamController mFileWriter;

    /**
     * Records the paths and the listener, names the location of each side, then builds the
     * callback pair and the reader/writer pair for the direction. Callbacks are built first
     * because the reader and writer constructors receive them.
     */
    public SftpFileTransfer(int direction,
                            String absSourcePath,
                            String sourcePath,
                            String destinationPath,
                            boolean isLastFile,
                            final SftpManager sourceManager,
                            final SftpManager destinationManager,
                            SftpProgressMonitor sftpProgressMonitor,
                            OnLibTermiusSftpSessionActionListener sftpSessionActionListener) {
        mParts = new LinkedList<>();
        mFileWasDownloaded = false;
        mReaderIsPaused = false;
        mWaitingOfReader = false;
        mIsWriting = false;
        mEndOfFile = false;
        mWritingIsFinished = false;
        mCloseCounter = 0;
        mIsReaderAlreadyClose = false;
        mSftpProgressMonitor = sftpProgressMonitor;
        mSftpSessionActionListener = sftpSessionActionListener;
        this.mDirection = direction;
        this.mAbsSourcePath = absSourcePath;
        this.mSourcePath = sourcePath;
        this.mDestinationPath = destinationPath;
        this.mIsLastFile = isLastFile;

        // Non-S3 managers are identified by their SSH host, and S3 managers by their bucket name.
        if (sourceManager != null && !sourceManager.isS3Manager()) {
            mSourceHost = sourceManager.getSshConnection().getHost();
        } else if (sourceManager != null){
            mSourceHost = sourceManager.getBucketName();
        }
        if (destinationManager != null && !destinationManager.isS3Manager()) {
            mDestinationHost = destinationManager.getSshConnection().getHost();
        } else if (destinationManager != null){
            mDestinationHost = destinationManager.getBucketName();
        }

        AmazonS3Client s3Client = null;
        Bucket bucket = null;
        // If both managers are S3, the destination's client and bucket are used for the writer,
        // and the reader takes the source's client and bucket.
        if (destinationManager != null && destinationManager.isS3Manager()) {
            s3Client = ((S3SftpManager) destinationManager).getS3Client();
            bucket = ((S3SftpManager) destinationManager).getBucket();
        } else if (sourceManager != null && sourceManager.isS3Manager()) {
            s3Client = ((S3SftpManager) sourceManager).getS3Client();
            bucket = ((S3SftpManager) sourceManager).getBucket();
        }

        // Joins the base and relative path with a slash; for example "/home/u" and "a.txt" give
        // "/home/u/a.txt".
        mFullSourcePath = mAbsSourcePath + "/" + mSourcePath;

        // These calls dereference both managers, so the constructor needs both to be non-null even
        // though the checks above allow null.
        LocalFileEntry localSourceFile = sourceManager.getFileSystemSession().getLocalRootFile();
        LocalFileEntry localDestinationFile = destinationManager.getFileSystemSession().getLocalRootFile();

        // LocalFileWriter receives the destination session's current local file together with
        // mDestinationPath.
        LocalFileEntry localCurrentDestinationFile = destinationManager.getFileSystemSession().getLocalCurrentFile();

        // Any direction outside 0–8 leaves the reader, writer and callbacks null.
        switch (mDirection) {
            // Local read callback feeds the queue and the remote write callback drains it; both
            // ends come from the managers' sessions.
            case 0:
                //Create read and write callbacks
                mReadCallback = getLocalReadFileCallback();
                mWriteCallback = getWriteCallback();

                //Create Readers and Writers
                 mFileReader = sourceManager.getFileSystemSession().getFileReader(mFullSourcePath, mReadCallback);
                 mFileWriter = destinationManager.getFileSystemSession().getFileWriter(destinationPath, FILE_PERMISSIONS, mWriteCallback);

                break;
            // Remote read callback paired with remote write callback. Only this read callback sets
            // mFileWasDownloaded, so the writer can finish on an empty queue.
            case 1:
                //Create read and write callbacks
                mWriteCallback = getWriteCallback();
                mReadCallback = getReadCallback();

                //Create Readers and Writers
                mFileReader = sourceManager.getFileSystemSession().getFileReader(mFullSourcePath, mReadCallback);
                mFileWriter = destinationManager.getFileSystemSession().getFileWriter(destinationPath, FILE_PERMISSIONS, mWriteCallback);

                break;
            // Session reader with the remote read callback. The LocalFileWriter gets this transfer
            // and the local write callback, which never supplies parts itself.
            case 2:
                //Create read and write callbacks
                mWriteCallback = getLocalWriteFileCallback();
                mReadCallback = getReadCallback();

                //Create Readers and Writers
                mFileReader = sourceManager.getFileSystemSession().getFileReader(mFullSourcePath, mReadCallback);
                mFileWriter = new LocalFileWriter(localCurrentDestinationFile, mDestinationPath, this, mWriteCallback);

                break;
            // When the paths and root identifiers both match, nothing is created and startTransfer
            // reports onError(0).
            case 3:
                //Check source path and destination path. If path are the same, then nothing to do
                if (!mFullSourcePath.equals(mDestinationPath) || !localSourceFile.getIdentifier().equals(localDestinationFile.getIdentifier())) {
                    //Create read and write callbacks
                    mReadCallback = getLocalReadFileCallback();
                    mWriteCallback = getLocalWriteFileCallback();

                    //Create Readers and Writers
                    mFileReader = sourceManager.getFileSystemSession().getFileReader(mFullSourcePath, mReadCallback);
                    mFileWriter = new LocalFileWriter(localCurrentDestinationFile, mDestinationPath, this, mWriteCallback);

                }
                break;
            // S3 reader with the client and bucket picked above, writing through LocalFileWriter.
            case 4:
                //Create read and write callbacks
                mReadCallback = getS3ReadFileCallback();
                mWriteCallback = getLocalWriteFileCallback();

                //Create Readers and Writers
                mFileReader = new S3FileReader(s3Client, bucket, mFullSourcePath, mDestinationPath, this, mReadCallback);
                mFileWriter = new LocalFileWriter(localCurrentDestinationFile, mDestinationPath, this, mWriteCallback);

                break;
            // S3 reader feeding a session writer that drains the queue through the remote write
            // callback.
            case 5:
                //Create read and write callbacks
                mReadCallback = getS3ReadFileCallback();
                mWriteCallback = getWriteCallback();

                //Create Readers and Writers
                mFileReader = new S3FileReader(s3Client, bucket, mFullSourcePath, mDestinationPath, this, mReadCallback);
                mFileWriter = destinationManager.getFileSystemSession().getFileWriter(destinationPath, FILE_PERMISSIONS, mWriteCallback);

                break;
            // The casts require the source manager to be an S3SftpManager; otherwise a
            // ClassCastException is thrown here.
            case 6:
                //Create read and write callbacks
                mReadCallback = getS3ReadFileCallback();
                mWriteCallback = getS3WriteFileCallback();

                //Create Readers and Writers
                mFileReader = new S3FileReader(((S3SftpManager) sourceManager).getS3Client(), ((S3SftpManager) sourceManager).getBucket(), mFullSourcePath, mDestinationPath, this, mReadCallback);
                // The S3 writer gets the relative mSourcePath rather than mFullSourcePath.
                mFileWriter = new S3FileWriter(s3Client, bucket, mSourcePath,  mDestinationPath, this, mWriteCallback);
                break;
            // Session reader with the local read callback, writing to S3.
            case 7:
                //Create read and write callbacks
                mReadCallback = getLocalReadFileCallback();
                mWriteCallback = getS3WriteFileCallback();

                //Create Readers and Writers
                mFileReader = sourceManager.getFileSystemSession().getFileReader(mFullSourcePath, mReadCallback);
                mFileWriter = new S3FileWriter(s3Client, bucket, mSourcePath,  mDestinationPath, this, mWriteCallback);
                break;
            // Session reader with the remote read callback, writing to S3.
            case 8:
                //Create read and write callbacks
                mReadCallback = getReadCallback();
                mWriteCallback = getS3WriteFileCallback();

                //Create Readers and Writers
                mFileReader = sourceManager.getFileSystemSession().getFileReader(mFullSourcePath, mReadCallback);
                mFileWriter = new S3FileWriter(s3Client, bucket, mSourcePath,  mDestinationPath, this, mWriteCallback);
                break;
        }
    }

    /**
     * Replaces any queued parts with the given list in order, then starts the writer directly
     * without changing mIsWriting.
     */
    public void addAllParts(List<FilePart> parts) {
        mParts.clear();
        for (FilePart part : parts) {
            mParts.offer(part);
        }
        mFileWriter.start();
    }

    public int getDirection() {
        return mDirection;
    }

    /**
     * Besides returning the live queue, this marks end of file when the head part is flagged last;
     * for example, a queue whose head is the final part sets mEndOfFile. Polling the returned
     * queue consumes parts from this transfer.
     */
    public Queue<FilePart> getPartsQueue() {
        if (mParts.size() != 0 && mParts.peek().isLastPart()) {
            mEndOfFile = true;
        }
        return mParts;
    }

    public boolean isEndOfFile() {
        return mEndOfFile;
    }

    private IReadFileCallback getReadCallback() {
        if (mReadCallback == null) {
            mReadCallback = new IReadFileCallback() {

                @Override
                public void onFilePart(FilePart part) {

                    // The flag follows every part, so a later part that is not last resets it to
                    // false.
                    mEndOfFile = part.isLastPart();
                    savePartToQueue(part);

                    Timber.tag("SFTP").a("RemoteReadCallback. onFilePart downstream size: %s,\tqueue: %s", part.getData().length, mParts.size());

                    // Restarts the writer only when it is idle, either because it has not started
                    // yet or because onNextPart suspended it on an empty queue.
                    if (!mIsWriting) {
                        mIsWriting = true;
                        mFileWriter.start();
                    }
                }

                @Override
                public void onError(int result) {
                    Timber.tag("SFTP").a("RemoteReadCallback. Error %s during reading of file %s", SftpOptions.Companion.getErrorByCode(result), mAbsSourcePath);
                }

                @Override
                public void onClose() {
                    Timber.tag("SFTP").a("RemoteReadCallback. onClose() method called");
                    // Recorded before disposal so that a later stopTransfer skips closing this
                    // reader.
                    mIsReaderAlreadyClose = true;

                    mFileReader.dispose();
                }

                @Override
                public void onSuccess() {
                    Timber.tag("SFTP").a("RemoteReadCallback. File was read successfully");
                    //Download process is done
                    mEndOfFile = true;
                    mFileWasDownloaded = true;
                    // Covers files whose parts were all consumed before success arrived, so the
                    // idle writer runs once more to receive the terminating part.
                    if (!mIsWriting) {
                        mIsWriting = true;
                        mFileWriter.start();
                    }

                }
            };
        } else {
            Timber.tag("SFTP").a("RemoteReadCallback. Callback exist already");
        }
        return mReadCallback;
    }

    /**
     * Write callback for LocalFileWriter and its pairings. onNextPart always returns null, and
     * completion is reported from onSuccess.
     */
    private IWriteFileCallback getLocalWriteFileCallback() {
        if (mWriteCallback == null) {
            mWriteCallback = new IWriteFileCallback() {
                @Override
                public FilePart onNextPart() {
                    Timber.tag("SFTP").a("LocalWriteCallback. onNextPart()");

                    return null;
                }

                @Override
                public void onFilePartDone() {
                    Timber.tag("SFTP").a("LocalWriteCallback. FilePart was written");
                }

                @Override
                public void onError(int result) {
                    Timber.tag("SFTP").a("LocalWriteCallback. Error %s during writing of file %s", SftpOptions.Companion.getErrorByCode(result), mAbsSourcePath);
                }

                @Override
                public void onClose() {
                    mFileWriter.dispose();
                }

                @Override
                public void onSuccess() {
                    Timber.tag("SFTP").a("LocalWriteCallback. File was successful written");
                    mWritingIsFinished = true;

                    // Only LocalFileWriter exposes the written URI. It goes to the listener only
                    // for the last file and only when its scheme is "content".
                    if (mFileWriter instanceof LocalFileWriter) {
                        Uri transferredUri = ((LocalFileWriter) mFileWriter).getTransferFileUri();
                        if (mIsLastFile && "content".equals(transferredUri.getScheme())) {
                            mSftpSessionActionListener.onTransferredUriReady(transferredUri);
                        }
                    }

                    // Reported after every successful write, whether or not a URI was forwarded.
                    mSftpSessionActionListener.onFileTransferred(mDirection, mIsLastFile);
                }
            };
        } else {
            Timber.tag("SFTP").a("LocalWriteCallback. Callback exist already");
        }
        return mWriteCallback;
    }

    /**
     * Queue-draining write callback. onNextPart yields a real part, an empty suspend-and-wait
     * part, or an empty last part.
     */
    private IWriteFileCallback getWriteCallback() {
        if (mWriteCallback == null) {
            mWriteCallback = new IWriteFileCallback() {

                @Override
                public FilePart onNextPart() {
                    Timber.tag("SFTP").a("RemoteWriteCallback. Next part action");
                    // poll returns null when the queue is empty.
                    FilePart part = mParts.poll();

                    // The queue is empty but the download may continue. The callback clears
                    // mIsWriting and suspends the writer, so the next read onFilePart restarts it,
                    // and returns an empty part that is not last. Without remote read success the
                    // end comes only from a part flagged last.
                    if (part == null && !mFileWasDownloaded) {
                        mIsWriting = false;
                        mFileWriter.suspend();
                        return new FilePart(new byte[0], false);
                    } else if (part != null) {
                        // Progress advances by the part's byte count; for example, a 32768-byte
                        // part adds 32768.
                        mSftpProgressMonitor.reportProgress(part.getData().length);
                        return new FilePart(part.getData(), part.isLastPart());
                    } else {
                        // The queue is empty and the download is done, so an empty last part ends
                        // the write.
                        return new FilePart(new byte[0], true);
                    }
                }

                @Override
                public void onFilePartDone() {
                    Timber.tag("SFTP").a("RemoteWriteCallback. FilePart was written");
                    // Backpressure release: the reader restarts once the queue is below the
                    // current limit, the download is unfinished and the reader was paused. The
                    // limit grows only at or below the minimum.
                    if (mParts.size() < currentCapacity && !mFileWasDownloaded && mReaderIsPaused) {
                        mFileReader.start();
                        if (currentCapacity <= MIN_QUEUE_CAPACITY) {
                            currentCapacity++;
                        }
                    }
                    // Cycles the writer after every written part before it continues.
                    mFileWriter.suspend();
                    mFileWriter.start();
                }

                @Override
                public void onError(int result) {
                    Timber.tag("SFTP").a("RemoteWriteCallback. Error %s during writing of file %s", SftpOptions.Companion.getErrorByCode(result), mAbsSourcePath);
                }

                @Override
                public void onClose() {
                    Timber.tag("SFTP").a("RemoteWriteCallback. onClose() method called");
                    // This writer reports completion from onClose; its onSuccess only marks
                    // writing finished.
                    mSftpSessionActionListener.onFileTransferred(mDirection, mIsLastFile);
                    mFileWriter.dispose();
                }

                @Override
                public void onSuccess() {
                    Timber.tag("SFTP").a("RemoteWriteCallback. File was successful written");
                    mWritingIsFinished = true;
                }
            };
        } else {
            Timber.tag("SFTP").a("RemoteWriteCallback. Callback exist already");
        }
        return mWriteCallback;
    }

    /**
     * Same queueing as the remote read callback, but onSuccess changes no state, so the end of
     * data is known only from the last-part flag.
     */
    private IReadFileCallback getLocalReadFileCallback() {
        if (mReadCallback == null) {
            mReadCallback = new IReadFileCallback() {

                @Override
                public void onFilePart(FilePart part) {
                    mEndOfFile = part.isLastPart();
                    savePartToQueue(part);

                    Timber.tag("SFTP").a("LocalReadCallback. onFilePart downstream size: %s,\tqueue: %s", part.getData().length, mParts.size());

                    if (!mIsWriting) {
                        mIsWriting = true;
                        mFileWriter.start();
                    }
                }

                @Override
                public void onError(int result) {
                    Timber.tag("SFTP").a("LocalReadCallback. Error %s during reading of file %s", SftpOptions.Companion.getErrorByCode(result), mAbsSourcePath);
                }

                @Override
                public void onClose() {
                    Timber.tag("SFTP").a("LocalReadCallback. onClose() method called");
                    mFileReader.dispose();
                }

                @Override
                public void onSuccess() {
                    Timber.tag("SFTP").a("LocalReadCallback. File was read successfully");
                }
            };
        } else {
            Timber.tag("SFTP").a("LocalReadCallback. Callback exist already");
        }
        return mReadCallback;
    }

    /**
     * Read callback for S3FileReader. It queues parts like the other read callbacks, and its
     * onSuccess only logs.
     */
    private IReadFileCallback getS3ReadFileCallback() {
        if (mReadCallback == null) {
            mReadCallback = new IReadFileCallback() {

                @Override
                public void onFilePart(FilePart part) {

                    mEndOfFile = part.isLastPart();
                    savePartToQueue(part);

                    Timber.tag("SFTP").a("S3ReadCallback. onFilePart downstream size: %s, queue: %s", part.getData().length, mParts.size());

                    if (!mIsWriting) {
                        mIsWriting = true;
                        mFileWriter.start();
                    }
                }

                @Override
                public void onError(int result) {
                    Timber.tag("SFTP").a("S3ReadCallback. Error %s during reading of file %s", SftpOptions.Companion.getErrorByCode(result), mAbsSourcePath);
                }

                @Override
                public void onClose() {
                    Timber.tag("SFTP").a("S3ReadCallback. onClose()");

                    mFileReader.dispose();
                }

                @Override
                public void onSuccess() {
                    Timber.tag("SFTP").a("S3ReadCallback. File was read");

                }
            };
        } else {
            Timber.tag("SFTP").a("S3ReadCallback. Callback exist already");
        }
        return mReadCallback;
    }

    /**
     * Write callback for S3FileWriter. It never supplies parts, because onNextPart returns null,
     * and it reports completion on success.
     */
    private IWriteFileCallback getS3WriteFileCallback() {
        if (mWriteCallback == null) {
            mWriteCallback = new IWriteFileCallback() {

                @Override
                public FilePart onNextPart() {
                    Timber.tag("SFTP").a("S3WriteCallback. onNextPart()");
                     return null;
                }

                @Override
                public void onFilePartDone() {
                    Timber.tag("SFTP").a("S3WriteCallback. FilePart was written");
                }

                @Override
                public void onError(int result) {
                    Timber.tag("SFTP").a("S3WriteCallback. Error %s during writing of file %s", SftpOptions.Companion.getErrorByCode(result), mAbsSourcePath);
                }

                @Override
                public void onClose() {
                    mFileWriter.dispose();
                }

                @Override
                public void onSuccess() {
                    Timber.tag("SFTP").a("S3WriteCallback. File was successful written");
                    mWritingIsFinished = true;
                    mSftpSessionActionListener.onFileTransferred(mDirection, mIsLastFile);
                }
            };
        } else {
            Timber.tag("SFTP").a("S3WriteCallback. Callback exist already");
        }
        return mWriteCallback;
    }

    /**
     * Queues the part and pauses the reader once the queue reaches the limit. For example, with a
     * limit of 64 the 64th queued part suspends the reader and lowers the limit to 63. The reader
     * resumes after the writer drains the queue below 63.
     */
    public void savePartToQueue(FilePart part) {
        Timber.tag("SFTP").a("Saving part to queue");
        mParts.offer(part);
        //Trying to avoid back-pressure
        if (mParts.size() >= currentCapacity) {
            mFileReader.suspend();
            mReaderIsPaused = true;
            if (currentCapacity > MIN_QUEUE_CAPACITY) {
                currentCapacity--;
            }
        }

    }

    /**
     * Lets readers and writers that were given this transfer add byte counts to the progress
     * monitor.
     */
    public void setTransferProgress(long size) {
        mSftpProgressMonitor.reportProgress(size);
    }

    public void setWaitingOfReader(boolean isWaitingOfReader) {
        mWaitingOfReader = isWaitingOfReader;
    }

    /**
     * Lets the reader or writer that holds this transfer clear or set the flag that gates writer
     * restarts.
     */
    public void setWriting(boolean isWriting) {
        mIsWriting = isWriting;
    }

    /**
     * Direction 3 checks that a pair was built, direction 1 skips a copy onto itself, and every
     * other direction starts the reader, whose callbacks then start the writer.
     */
    public void startTransfer() {
        if (mDirection == 3) {
            if (mFileReader != null && mFileWriter != null) {
                mFileReader.start();
            } else {
                mSftpSessionActionListener.onError(0);
            }
        } else if (mFullSourcePath.equals(mDestinationPath) && (mDirection == 1) && mSourceHost.equals(mDestinationHost)) {
            // Same full path and same host or bucket means the file is already in place, so
            // completion is reported without reading.
            mSftpSessionActionListener.onFileTransferred(mDirection, mIsLastFile);
        } else {
            mFileReader.start();
        }
    }

    /**
     * Only the first call closes anything; a second call raises the counter to 2 and does nothing.
     * The reader is closed only if its onClose has not already run, and the writer is closed
     * unconditionally.
     */
    public void stopTransfer() {
        Timber.tag("SFTP").a("Stop transfer action called");
        if (++mCloseCounter == 1) {
            if (!mIsReaderAlreadyClose) {
                mFileReader.close();
            }
            mFileWriter.close();
        }
    }

}
