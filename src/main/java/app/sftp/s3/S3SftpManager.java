/*
 * Shows an S3 bucket in the SFTP pane. The client and the bucket both come from the file-system
 * session on every call, so the manager keeps no S3 state of its own.
 */
package app.sftp.s3;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.Bucket;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSessionTransport;
import com.valmenex.termius.libtermius.wrappers.sftp.SftpManager;

/** An SFTP pane that shows an S3 bucket. */
public class S3SftpManager extends SftpManager {
    public S3SftpManager(FileSystemSessionTransport fileSystemSession) {
        super(fileSystemSession, null);
    }

    @Override
    public boolean isS3Manager() {
        return true;
    }

    @Override
    public String getBucketName() {
        Bucket bucket = getBucket();
        // Gives null while the session has no bucket, instead of failing on the missing object.
        return bucket == null ? null : bucket.getName();
    }

    public AmazonS3Client getS3Client() {
        return getFileSystemSession().getS3Client();
    }

    public Bucket getBucket() {
        return getFileSystemSession().getS3Bucket();
    }
}
