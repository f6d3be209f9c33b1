/*
 * Keeps the host, the port as a string and the key given at construction, and turns them into a
 * new Mosh client transport on each create call.
 */
package app.transport.factory;

import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.terminal.transport.mosh.MoshClientSessionTransport;

import java.util.ArrayList;
import java.util.List;

import terminfo.TerminfoProvider;


public class MoshTransportFactory implements SessionTransportFactory {
    private String mKey;
    private String mHost;
    private String mPort;

    public MoshTransportFactory(String host, String port, String key) {
        this.mHost = host;
        this.mPort = port;
        this.mKey = key;
    }

    @Override
    public BaseTransport create() {
        List<String> args = new ArrayList<>();
        args.add("mosh_client_bin");
        args.add(mHost);
        args.add(mPort);

        List<String> envp = new ArrayList<>();
        envp.add(String.format("MOSH_KEY=%s", mKey));
        envp.add(String.format("TERMINFO=%s", TerminfoProvider.getPath()));

        // The port is parsed here rather than in the constructor, so a port of "60001" becomes
        // 60001, while a null or non-numeric port only throws NumberFormatException when create
        // runs.
        return new MoshClientSessionTransport(mHost, Integer.valueOf(mPort), mKey);
    }
}
