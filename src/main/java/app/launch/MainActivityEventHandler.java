package app.launch;

import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity;
import com.server.auditor.ssh.client.synchronization.api.adapters.UnauthorizedApiResponseEvent;

import events.ConnectionsChangedEvent;
import app.events.SessionConnectedEvent;

import app.common.g_2;

import org.greenrobot.eventbus.Subscribe;

public final class MainActivityEventHandler {
   private final MainActivity mainActivity;
   private final MasterPasswordLauncher masterPasswordLaunchUseCase;

   public MainActivityEventHandler(MainActivity mainActivity, MasterPasswordLauncher masterPasswordLaunchUseCase) {
      this.mainActivity = mainActivity;
      this.masterPasswordLaunchUseCase = masterPasswordLaunchUseCase;
   }

   /**
    * Both register and unregister pass this, so they must be called on the same handler instance.
    */
   public final void register() {
      g_2.a().o(this);
   }

   public final void unregister() {
      g_2.a().q(this);
   }

   @Subscribe
   public final void handleUnauthorizedApiResponse(UnauthorizedApiResponseEvent event) {
      // promptIfNeeded does the lock and login checks itself, so this handler needs none.
      this.masterPasswordLaunchUseCase.promptIfNeeded();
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
