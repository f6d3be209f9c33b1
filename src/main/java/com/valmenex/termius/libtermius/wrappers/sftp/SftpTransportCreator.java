/*
 * Lets the shared transport-creation path build SFTP sessions; create hands the inherited
 * sshOptions field to the SFTP transport.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.TransportCreator;
import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

/** Makes the SFTP transport of an SSH host's pane. */
public class SftpTransportCreator extends TransportCreator {
    public SftpTransportCreator(SshOptions sshOptions) {
        super(sshOptions);
    }

    @Override
    public BaseTransport create() {
        // Each call builds a new transport; none is cached or reused between calls.
        return new SftpSessionTransport(sshOptions);
    }
}
