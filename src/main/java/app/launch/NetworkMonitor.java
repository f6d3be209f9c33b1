/*
 * Watches connectivity broadcasts for the main activity and reacts through an ActionListener
 * attached to a NetworkBroadcastReceiver. startNetworkMonitoring marks the network as
 * disconnected, builds the receiver and listener, and registers the receiver.
 * stopNetworkMonitoring unregisters that receiver and drops both references, so calls must
 * alternate between start and stop.
 */
package app.launch;

import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.e0_2;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.receivers.NetworkBroadcastReceiver;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import app.ui.connections.ActionListener;

public final class NetworkMonitor {
   private final MainActivity activity;
   private final TermiusStorage termiusStorage;
   private final SyncServiceHelper syncServiceHelper;
   private final e0_2 lifecycleOwner;
   private NetworkBroadcastReceiver receiver;
   private ActionListener listener;

   public NetworkMonitor(MainActivity mainActivity, e0_2 bulkAccountResult, TermiusStorage termiusStorage, SyncServiceHelper syncServiceHelper) {
      this.activity = mainActivity;
      this.lifecycleOwner = bulkAccountResult;
      this.termiusStorage = termiusStorage;
      this.syncServiceHelper = syncServiceHelper;
   }

   public final void startNetworkMonitoring() {
      // Starts from disconnected, so the connected flag becomes true only when the listener's
      // secondary action runs.
      this.termiusStorage.setNetworkConnected(false);
      this.receiver = new NetworkBroadcastReceiver();
      ActionListener networkListener = new ActionListener() {
         @Override
         public void onPrimaryAction() {
            lifecycleOwner.n("offline");
         }

         @Override
         public void onSecondaryAction() {
            // A profile and bulk sync starts only if the user is logged in and the activity is
            // resumed. The connected flag below is set in either case.
            if (termiusStorage.isLoggedIn() && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
               syncServiceHelper.startProfileAndBulkSync();
            }

            termiusStorage.setNetworkConnected(true);
         }
      };
      this.listener = networkListener;
      NetworkBroadcastReceiver networkReceiver = this.receiver;
      if (networkReceiver != null) {
         networkReceiver.setListener(networkListener);
      }

      IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      this.activity.registerReceiver(this.receiver, filter);
   }

   public final void stopNetworkMonitoring() {
      this.activity.unregisterReceiver(this.receiver);
      // Clearing both fields lets the next start build a fresh receiver and listener pair.
      this.listener = null;
      this.receiver = null;
   }
}
