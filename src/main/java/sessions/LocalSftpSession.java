package sessions;

import com.server.auditor.ssh.client.models.connections.Connection;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSessionTransport;
import com.valmenex.termius.libtermius.wrappers.sftp.SftpManager;

/** An SFTP pane that shows the device's own storage. */
public class LocalSftpSession extends SftpManager {
    public LocalSftpSession(FileSystemSessionTransport fileSystemSession, Connection connection) {
        super(fileSystemSession, connection, 0);
    }
}
