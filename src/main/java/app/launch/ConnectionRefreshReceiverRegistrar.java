/*
 * Listens for two refresh broadcasts while registered and turns each into app work. A connections
 * refresh notifies the terminal session helper and hands a ConnectionsChangedEvent to g_2.a().k.
 * An SSH-key refresh hands over a KeychainFragment.UpdateIdentityEvent instead. register and
 * unregister both use the one receiver held in a field, so they must be called in pairs on the
 * same object.
 */
package app.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.navigation.MainActivity;

import events.ConnectionsChangedEvent;

import app.common.g_2;

import app.keychain.KeychainFragment;

import s4.a_2;

public final class ConnectionRefreshReceiverRegistrar {
   private final MainActivity activity;
   private final RefreshReceiver receiver;
   public static final Companion Companion = new Companion();
   public static final int DEFAULT_LIMIT = 8;

   public ConnectionRefreshReceiverRegistrar(MainActivity mainActivity) {
      this.activity = mainActivity;
      this.receiver = new RefreshReceiver();
   }

   /**
    * Both actions share one filter, so a single receiver covers them and onReceive tells them
    * apart by the action string.
    */
   public final void register() {
      a_2 broadcastManager = a_2.b(this.activity);
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.valmenex.gloria.SA_REFRESH_CONNECTIONS");
      filter.addAction("com.valmenex.gloria.SA_REFRESH_SSH_KEYS");
      broadcastManager.c(this.receiver, filter);
   }

   /**
    * Removes exactly the receiver that register added, which works only because the same instance
    * is kept in the receiver field.
    */
   public final void unregister() {
      a_2 broadcastManager = a_2.b(this.activity);
      broadcastManager.f(this.receiver);
   }

   public static final class Companion {
      private Companion() {
      }
   }

   private final class RefreshReceiver extends BroadcastReceiver {
      public RefreshReceiver() {
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         // Refresh requests are only handled while the activity is in the foreground
         if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // The two checks are separate ifs, but an intent carries only one action, so at most
            // one branch runs. A broadcast that arrives while the activity is not resumed is
            // dropped, not queued.
            String action = intent.getAction();
            if ("com.valmenex.gloria.SA_REFRESH_CONNECTIONS".equals(action)) {
               SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
               g_2.a().k(new ConnectionsChangedEvent());
            }

            if ("com.valmenex.gloria.SA_REFRESH_SSH_KEYS".equals(action)) {
               g_2.a().k(new KeychainFragment.UpdateIdentityEvent());
            }
         }
      }
   }
}
