/*
 * Holds the SshOptions a transport factory is built with and a Proxy that may be set after
 * construction; the SessionTransportFactory methods are left to subclasses.
 */
package com.server.auditor.ssh.client.ssh.creators.transport.ssh.base;

import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import app.transport.factory.SessionTransportFactory;

/** A factory of transports over one SSH connection, made from its SshOptions. */
public abstract class TransportCreator implements SessionTransportFactory {
    protected final SshOptions sshOptions;
    /**
     * Null until setProxy is called; it can be replaced at any time.
     */
    private Proxy proxy;

    protected TransportCreator(SshOptions sshOptions) {
        this.sshOptions = sshOptions;
    }

    public SshOptions getSshOptions() {
        return sshOptions;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }
}
