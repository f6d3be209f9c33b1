/*
 * Reacts to app-wide events for the main activity through greenrobot EventBus @Subscribe methods.
 * A refused API key marks the key as refused and may ask for the master password. A refused bulk
 * object opens a dialog, and a connected session is opened in the activity. register and
 * unregister hand this object to g_2.a().
 */
package app.launch;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity;
import com.server.auditor.ssh.client.synchronization.api.adapters.UnauthorizedApiResponseEvent;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest;

import app.di.AppComponents;
import lannovio.LannoVioDialog;

import events.ConnectionsChangedEvent;
import app.events.SessionConnectedEvent;

import app.common.g_2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MainActivityEventHandler {
   private final MainActivity mainActivity;
   private final MasterPasswordLauncher masterPasswordLaunchUseCase;

   public MainActivityEventHandler(MainActivity mainActivity, MasterPasswordLauncher masterPasswordLaunchUseCase) {
      this.mainActivity = mainActivity;
      this.masterPasswordLaunchUseCase = masterPasswordLaunchUseCase;
   }

   public final void register() {
      g_2.a().o(this);
   }

   public final void unregister() {
      g_2.a().q(this);
   }

   /**
    * ThreadMode.MAIN delivers this on the main thread, so the flag is set and the prompt is
    * launched there, whatever thread posted the event.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void handleUnauthorizedApiResponse(UnauthorizedApiResponseEvent event) {
      // The server refused the key: the vault is locked until the master password is entered again (also on resume).
      // promptIfNeeded does the lock and login checks itself.
      TermiusStorage.getInstance().setApiKeyRefused(true);
      this.masterPasswordLaunchUseCase.promptIfNeeded();
   }

   /** An object the sync server refused: the merge dialog offers to drop it here. */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void handleBulkBadRequest(BulkBadRequest event) {
      // The dialog receives the activity as its host, the refused request event, and the shared
      // sync helper taken from AppComponents.
      new LannoVioDialog().showDialog(this.mainActivity, event, AppComponents.getInstance().getSyncServiceHelper());
   }

   @Subscribe
   public final void onHotkeysToastEvent(SshNavigationDrawerActivity.LabelHolder event) {
   }

   @Subscribe
   public final void updateCurrentConnections(ConnectionsChangedEvent event) {
   }

   @Subscribe
   public final void onSessionConnected(SessionConnectedEvent event) {
      this.mainActivity.openConnectedSession(event.getSessionId());
   }
}
