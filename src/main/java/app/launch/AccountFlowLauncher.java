/*
 * Starts the login screen for a result, and when it returns with result code 1 or 2, opens the
 * account flow in the navigation container activity. The result launcher is registered in the
 * constructor, so this object must be created while the activity can still register for results.
 */
package app.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.MainActivity;

import f.b_2;

import g.c_2;

import login.LoginFlowParams;

public final class AccountFlowLauncher {
   private final MainActivity activity;
   private final b_2 launcher;

   public AccountFlowLauncher(MainActivity mainActivity) {
      this.activity = mainActivity;
      this.launcher = mainActivity.registerForActivityResult(new c_2(), result -> onLauncherResult(this, (ActivityResult) result));
   }

   private static void onLauncherResult(AccountFlowLauncher accountFlowLauncher, ActivityResult result) {
      accountFlowLauncher.handleResultCode(result.getResultCode());
   }

   /**
    * Any other code ends here and no new screen opens. This includes RESULT_OK (-1) and
    * RESULT_CANCELED (0).
    */
   private void handleResultCode(int resultCode) {
      if (resultCode != 1 && resultCode != 2) {
         return;
      }
      Intent intent = new Intent(this.activity, FragmentNavigationContainerActivity.class);
      intent.setAction("accountFlow");
      this.activity.startActivity(intent);
   }

   public final void openLoginFlow() {
      Intent intent = new Intent(this.activity, LoginActivity.class);
      intent.setAction("loginFlowAction");
      // 67108864 is FLAG_ACTIVITY_CLEAR_TOP. If a login activity already runs in the task, the
      // activities above it are closed instead of a second one being stacked.
      intent.setFlags(67108864);
      Bundle bundle = new LoginFlowParams.Builder(110, true, true).build().toBundle();
      intent.putExtras(bundle);
      this.launcher.a(intent);
   }
}
