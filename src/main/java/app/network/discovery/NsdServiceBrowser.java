package app.network.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * Browses DNS-SD services of several types through Android's NsdManager and hands what it finds,
 * resolved to an address and port, to one listener. NsdManager takes a listener for one type
 * only, so each type gets its own forwarding listener. Before API 34 NsdManager resolves one
 * service at a time and fails a second resolve, so found services wait for their turn.
 */
public class NsdServiceBrowser {

    private final NsdManager nsdManager;
    private final List<NsdManager.DiscoveryListener> running = new ArrayList<>();
    private final Queue<Runnable> toResolve = new ArrayDeque<>();
    private boolean resolving;

    public NsdServiceBrowser(Context context) {
        this.nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    public void discover(NsdManager.DiscoveryListener listener, List<String> serviceTypes) {
        for (String serviceType : serviceTypes) {
            NsdManager.DiscoveryListener forwarder = new Forwarder(listener);
            running.add(forwarder);
            nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, forwarder);
        }
    }

    public void stopDiscovery() {
        for (NsdManager.DiscoveryListener forwarder : running) {
            try {
                nsdManager.stopServiceDiscovery(forwarder);
            } catch (IllegalArgumentException notRunning) {
                // The discovery of this type never started or has stopped already.
            }
        }
        running.clear();
    }

    private void resolveNext() {
        Runnable next = toResolve.poll();
        resolving = next != null;
        if (next != null) next.run();
    }

    private final class Forwarder extends DiscoveryListenerAdapter {
        private final NsdManager.DiscoveryListener listener;

        Forwarder(NsdManager.DiscoveryListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
            listener.onDiscoveryStarted(serviceType);
        }

        @Override
        public void onServiceFound(NsdServiceInfo serviceInfo) {
            toResolve.add(() -> nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
                @Override
                public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                    resolveNext();
                }

                @Override
                public void onServiceResolved(NsdServiceInfo info) {
                    listener.onServiceFound(info);
                    resolveNext();
                }
            }));
            if (!resolving) resolveNext();
        }

        @Override
        public void onServiceLost(NsdServiceInfo serviceInfo) {
            listener.onServiceLost(serviceInfo);
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            listener.onDiscoveryStopped(serviceType);
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            listener.onStartDiscoveryFailed(serviceType, errorCode);
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            listener.onStopDiscoveryFailed(serviceType, errorCode);
        }
    }
}
