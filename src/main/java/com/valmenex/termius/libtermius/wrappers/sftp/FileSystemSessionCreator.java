/*
 * Builds the session for an SFTP pane from the transport the factory creates, and registers it in
 * SftpSessionRegistry under its id so it can be looked up by that id.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.TransportCreator;
import com.valmenex.terminal.transport.common.base.BaseTransport;

import app.transport.factory.SessionTransportFactory;
import creators.SessionCreator;
import storage.SftpSessionRegistry;

/** Makes an SFTP session and keeps it in SftpSessionRegistry under its id. */
public class FileSystemSessionCreator extends SessionCreator {

    public FileSystemSessionCreator(long id, SessionTransportFactory sessionTransportFactory) {
        super(id, sessionTransportFactory);
    }

    @Override
    protected FileSystemSession createImpl(long id, SessionTransportFactory sessionTransportFactory) {
        BaseTransport transport = sessionTransportFactory.create();
        // The host id is read only when the factory is a TransportCreator; for any other factory
        // it stays null and the session gets 0.
        Long hostId = sessionTransportFactory instanceof TransportCreator
                ? ((TransportCreator) sessionTransportFactory).getSshOptions().getConnection().getHostId() : null;
        FileSystemSession session = new FileSystemSession(hostId == null ? 0 : hostId,
                (FileSystemSessionTransport) transport);
        // The key is the id narrowed to int, so ids beyond int range wrap, and a session put under
        // an existing key replaces the one already there.
        SftpSessionRegistry.INSTANCE.getSessions().put((int) id, session);
        return session;
    }
}
