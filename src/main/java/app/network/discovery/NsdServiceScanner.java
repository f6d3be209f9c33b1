/*
 * Runs network service discovery for SSH, IPP, Telnet and workstation service types through one
 * NsdServiceBrowser and reports to the listener given to start. stop ends discovery on that same
 * browser.
 */
package app.network.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;

import java.util.ArrayList;
import java.util.List;

public class NsdServiceScanner {
    private final NsdServiceBrowser browser;
    /**
     * Filled once in the static block, so every start passes this same four-entry list in this
     * order.
     */
    private static final List SERVICE_TYPES = new ArrayList();

    static {
        SERVICE_TYPES.add("_ssh._tcp");
        SERVICE_TYPES.add("_ipp._tcp");
        SERVICE_TYPES.add("_telnet._tcp");
        SERVICE_TYPES.add("_workstation._tcp");
    }

    public NsdServiceScanner(Context context) {
        this.browser = new NsdServiceBrowser(context);
    }

    private void startDiscovery(NsdManager.DiscoveryListener listener) {
        browser.discover(listener, SERVICE_TYPES);
    }

    public void stop() {
        this.browser.stopDiscovery();
    }

    public void start(NsdManager.DiscoveryListener stubDiscoveryListener) {
        startDiscovery(stubDiscoveryListener);
    }
}
