/*
 * Downloads one object from the S3 bucket into a cache-directory file named after the last segment
 * of the source path, then reads that file into FileParts of up to 65536 bytes and hands them all
 * to the SftpFileTransfer in one call. start() begins the download, and the listener's COMPLETED
 * state starts the reading. Progress is forwarded as half of each byte delta, and only for two
 * transfer directions. close() cancels a download that has begun and notifies the read callback,
 * while suspend() and dispose() only log.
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
import com.valmenex.termius.libtermius.sftp.IReadFileCallback;
import com.server.auditor.ssh.client.app.TermiusApplication;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class S3FileReader implements IFileStreamController {

    private AmazonS3Client mAmazonS3Client;
    private TransferUtility transferUtility;

    private Bucket mBucket;
    private TransferObserver transferObserver;

    private IReadFileCallback mReadCallback;
    private SftpFileTransfer mSftpFileTransfer;

    private String mSourcePath;
    /**
     * Parts are appended here across the recursive reads and passed on together once the last part
     * is read; nothing in this class clears the list.
     */
    private List<FilePart> mBufferOfParts = new ArrayList<>();

    private File mTempFile;

    public S3FileReader(AmazonS3Client amazonS3Client, Bucket bucket, String srcPath, String destPath,
                        SftpFileTransfer sftpFileTransfer, IReadFileCallback readFileCallback) {
        this.mReadCallback = readFileCallback;
        this.mSftpFileTransfer = sftpFileTransfer;
        this.mBucket = bucket;
        this.mAmazonS3Client = amazonS3Client;
        this.mSourcePath = srcPath;

        File mTempFilesRootDir = TermiusApplication.getAppContext().getCacheDir();
        String fileName =  getFileNameFromSourcePath(srcPath);
        mTempFile = new File(mTempFilesRootDir, fileName);
    }

    /**
     * Each call reads one block and recurses for the next, so a file costs one stack frame per
     * block. The end of the file is judged by available() returning 0, not by read() returning -1.
     * For a 100000-byte file, the first part has 65536 bytes with end false, since 34464 bytes are
     * still available, and the second has 34464 bytes with end true. A read of 0 or -1 bytes
     * yields an empty part marked as the end.
     */
    private void convertFileToParts(FileInputStream fileInputStream) {
        byte[] buff = new byte[65536];
        try {
            int readBytes = fileInputStream.read(buff);
            boolean isEndOfFile = fileInputStream.available() == 0;

            FilePart filePart = readBytes > 0 ?
                    new FilePart(Arrays.copyOf(buff, readBytes), isEndOfFile) :
                    new FilePart(new byte[0], true);

            mBufferOfParts.add(filePart);
            if (!isEndOfFile) {
                convertFileToParts(fileInputStream);
            } else {
                fileInputStream.close();
                // Deleted before the parts go on: an S3 writer uses a temp file of the same name.
                mTempFile.delete();
                mSftpFileTransfer.addAllParts(mBufferOfParts);
            }
        } catch (IOException e) {
            e.printStackTrace();
            mTempFile.delete();
        }

    }

    /**
     * Takes the text after the last "/", so "a/b/c.txt" gives "c.txt". Java's split drops trailing
     * empty strings, so "a/b/" gives "b".
     */
    private String getFileNameFromSourcePath(String srcPath) {
        String[] pathItems = srcPath.split("/");
        String fileName = pathItems[pathItems.length - 1];
        return fileName;
    }

    private void startFileReading() {
        //Transferring data from s3
        String mSrc = mSourcePath;
        // S3 keys are used without a leading slash, so every leading "/" is stripped: "//dir/f"
        // becomes "dir/f".
        while (mSrc.startsWith("/")) {
            mSrc = mSrc.substring(1);
        }

        // The transfer tasks ask the network-loss handler whether the network is up; it must exist first.
        TransferNetworkLossHandler.getInstance(TermiusApplication.getAppContext());
        transferUtility = TransferUtility.builder()
                .s3Client(mAmazonS3Client)
                .context(TermiusApplication.getAppContext())
                .build();

        // The observer is kept so that close() can cancel this download by its id.
        transferObserver = transferUtility.download(
                mBucket.getName(),
                mSrc,
                mTempFile,
                new TransferListener() {

                    // Holds the previous bytesCurrent so each callback reports only the bytes
                    // added since the last one.
                    private long lastBytes = 0;

                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        switch (state){
                            case COMPLETED:
                                Timber.d("--- Transferring was completed");

                                FileInputStream fileInputStream;
                                try {
                                    fileInputStream = SentryFileInputStream.Factory.create(new FileInputStream(mTempFile), mTempFile);
                                    // A finished download is opened and split into parts. If
                                    // opening fails, the error is only printed and nothing is
                                    // handed over.
                                    convertFileToParts(fileInputStream);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;
                        }
                        Timber.d("--- State changed: %s", state.name());
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        long diff = bytesCurrent - lastBytes;
                        // Half of the delta, truncated toward zero: 1001 new bytes are reported as
                        // 500.
                        long acceleratedProgressChange = (long) (diff * 0.5);
                        lastBytes = bytesCurrent;
                        // Directions 4 and 5 report the same value. Any other direction reports no
                        // progress.
                        if (mSftpFileTransfer.getDirection() == 4) {
                            mSftpFileTransfer.setTransferProgress(acceleratedProgressChange);
                        } else if (mSftpFileTransfer.getDirection() == 5) {
                            mSftpFileTransfer.setTransferProgress(acceleratedProgressChange);
                        }
                        Timber.d("--- Transferring progress changed id: %s\tbytesCurrent: %s\tbytesTotal: %s",
                                id,
                                bytesCurrent,
                                bytesTotal
                        );
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        // Download errors are only logged, and the read callback is not told.
                        Timber.d("--- Transferring error: %s", ex.getMessage());
                    }
                }
        );
    }

    @Override
    public void start() {
        Timber.d("--- start()");
        startFileReading();
    }

    @Override
    public void suspend() {
        Timber.d("--- suspend()");
    }

    @Override
    public void close() {
        Timber.d("--- close()");
        // Before start() both fields are null, so only the callback runs.
        if (transferUtility != null && transferObserver != null) {
            transferUtility.cancel(transferObserver.getId());
        }
        mReadCallback.onClose();
    }

    @Override
    public void dispose() {
        Timber.d("--- dispose()");
    }
}
