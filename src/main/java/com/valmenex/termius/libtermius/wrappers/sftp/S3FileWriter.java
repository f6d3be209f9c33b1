/*
 * Collects the FileParts queued on the SftpFileTransfer into a cache-directory file, then uploads
 * that file to the bucket under the destination folder plus the source path. start() drains the
 * queue recursively. When the queue is empty before the end of the file, it marks the transfer as
 * waiting for the reader and not writing, and at the end of the file it closes the stream and
 * begins the upload. Once the upload exists, start() and suspend() resume or pause it by observer
 * id. Completion calls onSuccess and an upload error reports code 2, and both remove the temp
 * file.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.Bucket;
import com.valmenex.termius.libtermius.sftp.FilePart;
import com.valmenex.termius.libtermius.sftp.IFileStreamController;
import com.valmenex.termius.libtermius.sftp.IWriteFileCallback;
import com.server.auditor.ssh.client.app.TermiusApplication;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class S3FileWriter implements IFileStreamController {

    private AmazonS3Client mAmazonS3Client;
    private TransferUtility mTransferUtility;

    private Bucket mBucket;
    private TransferObserver mTransferObserver;

    private IWriteFileCallback mWriteCallback;
    private SftpFileTransfer mSftpFileTransfer;

    private String mDestinationPath;
    private String mSrcPath;

    private File mTempFile;

    private boolean mIsSuspended = false;

    private FileOutputStream mFileOutputStream;

    public S3FileWriter(AmazonS3Client amazonS3Client, Bucket bucket, String srcPath, String destPath,
                        SftpFileTransfer sftpFileTransfer, IWriteFileCallback writeFileCallback) {
        this.mWriteCallback = writeFileCallback;
        this.mSftpFileTransfer = sftpFileTransfer;
        this.mBucket = bucket;
        this.mDestinationPath = destPath;
        this.mAmazonS3Client = amazonS3Client;
        this.mSrcPath = srcPath;

        //Create temp file for transferring
        File mTempFilesRootDir = TermiusApplication.getAppContext().getCacheDir();
        String fileName =  getFileNameFromSourcePath(srcPath);
        mTempFile = new File(mTempFilesRootDir, fileName);
        try {
            // If the file cannot be created, error code 2 goes to the callback but construction
            // still completes. An existing file of that name is left as it is.
            mTempFile.createNewFile();
        } catch (IOException e) {
            writeFileCallback.onError(2);
        }
    }

    private String getFileNameFromSourcePath(String srcPath) {
        String[] pathItems = srcPath.split("/");
        String fileName = pathItems[pathItems.length - 1];
        return fileName;
    }

    /**
     * Close failures are ignored, and the field keeps the closed stream.
     */
    private void closeOutputStream() {
        if (mFileOutputStream != null) {
            try {
                mFileOutputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Builds the object key in mDestinationPath itself. For dest "/backups" and src "a.txt" it
     * yields "backups/a.txt"; src "dir/a.txt" yields "backups/dir/a.txt", because the whole source
     * path is appended.
     */
    private void startTransferToS3() {
        if (!mDestinationPath.endsWith("/")) {
            mDestinationPath += "/";
        }

        while (mDestinationPath.startsWith("/")) {
            mDestinationPath = mDestinationPath.substring(1);
        }

        mDestinationPath += mSrcPath;

        //Transferring data to s3
        // The transfer tasks ask the network-loss handler whether the network is up; it must exist first.
        TransferNetworkLossHandler.getInstance(TermiusApplication.getAppContext());
        mTransferUtility = TransferUtility.builder()
                .s3Client(mAmazonS3Client)
                .context(TermiusApplication.getAppContext())
                .build();

        Timber.d("--- Size of file: %s", mTempFile.length());
        // Uploads the temp file after its stream has been closed. The listener is attached
        // afterwards through setTransferListener.
        mTransferObserver = mTransferUtility.upload(
                mBucket.getName(),
                mDestinationPath,
                mTempFile
        );

        mTransferObserver.setTransferListener(new TransferListener() {

            private long lastBytes = 0;

            @Override
            public void onStateChanged(int id, TransferState state) {
                Timber.d("--- State changed: %s", state.toString());
                switch (state){
                    case COMPLETED:
                        mWriteCallback.onSuccess();
                        // The temp file is removed on COMPLETED and on error.
                        mTempFile.delete();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Each callback passes the full byte delta, e.g. 4096 when bytesCurrent goes from
                // 8192 to 12288.
                long diff = bytesCurrent - lastBytes;
                lastBytes = bytesCurrent;
                Timber.d("--- Transferring progress changed id: %s\tbytesCurrent: %s\tbytesTotal: %s",
                        id,
                        bytesCurrent,
                        bytesTotal
                );

                mSftpFileTransfer.setTransferProgress(diff);
            }

            @Override
            public void onError(int id, Exception ex) {
                Timber.d("--- Transferring error: %s", ex.getMessage());
                mWriteCallback.onError(2);
                mTempFile.delete();
            }
        });

    }

    private void writePartsToFile() {
        // While suspended, it clears the writing flag and returns without taking a part, so the
        // queue stays intact for the next start().
        if (mIsSuspended) {
            mSftpFileTransfer.setWriting(false);
            return;
        }
        // An empty queue either ends the write, closing the stream and starting the upload, or
        // hands control back to the reader until more parts arrive.
        if (mSftpFileTransfer.getPartsQueue().size() == 0) {
            if (mSftpFileTransfer.isEndOfFile()) {
                try {
                    if (mFileOutputStream != null) {
                        mFileOutputStream.close();
                    }
                    startTransferToS3();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                mSftpFileTransfer.setWaitingOfReader(true);
                mSftpFileTransfer.setWriting(false);
            }
            return;
        }

        // A null from poll() is treated like an empty queue in the branch below.
        FilePart filePart = mSftpFileTransfer.getPartsQueue().poll();
        if (filePart != null) {
            try {
                byte[] bytes = filePart.getData();
                if (mFileOutputStream == null) {
                    // The stream is opened lazily on the first part with append false, so the file
                    // holds only the parts written by this instance.
                    mFileOutputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(mTempFile, false), mTempFile, false);
                }
                mFileOutputStream.write(bytes);
                // Recurses for the next part, one stack frame per part, until the queue empties or
                // a write fails.
                writePartsToFile();
            } catch (IOException e) {
                e.printStackTrace();
                closeOutputStream();
                mWriteCallback.onError(2);
            }
        } else {
            if (mSftpFileTransfer.isEndOfFile()) {
                try {
                    if (mFileOutputStream != null) {
                        mFileOutputStream.close();
                    }
                    startTransferToS3();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                mSftpFileTransfer.setWaitingOfReader(true);
                mSftpFileTransfer.setWriting(false);
            }
        }
    }

    @Override
    public void start() {
        Timber.d("--- start()");
        mIsSuspended = false;
        // After the upload has begun, start() only resumes it and no longer reads the queue.
        if (mTransferObserver != null) {
            mTransferUtility.resume(mTransferObserver.getId());
            return;
        }
        writePartsToFile();
    }

    @Override
    public void suspend() {
        // The flag stops writePartsToFile at its next call. An upload already started is paused as
        // well.
        mIsSuspended = true;
        if (mTransferObserver != null) {
            mTransferUtility.pause(mTransferObserver.getId());
        }
        Timber.d("--- suspend()");
    }

    @Override
    public void close() {
        Timber.d("--- close()");
        // Closes the temp file's stream and cancels an upload already started, then notifies the callback.
        closeOutputStream();
        if (mTransferUtility != null && mTransferObserver != null) {
            mTransferUtility.cancel(mTransferObserver.getId());
        }
        mWriteCallback.onClose();
    }

    @Override
    public void dispose() {
        Timber.d("--- dispose()");
    }
}
