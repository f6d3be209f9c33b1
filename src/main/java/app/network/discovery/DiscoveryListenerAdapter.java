/*
 * Abstract base for NsdManager discovery listeners; it declares nothing of its own.
 */
package app.network.discovery;

import android.net.nsd.NsdManager;

public abstract class DiscoveryListenerAdapter implements NsdManager.DiscoveryListener {
}
