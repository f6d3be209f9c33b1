/*
 * Starts RequireTwoFactorAuthActivity with the two-factor enable action, and once that screen
 * returns any result, activates the device through the sync helper. The result launcher is
 * registered in the constructor, and launchTwoFactorEnable sends its intent through that launcher.
 */
package app.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity;
import com.server.auditor.ssh.client.navigation.TwoFactorAuthArgs;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import f.b_2;

import g.c_2;

public final class TwoFactorAuthLauncher {
   private final MainActivity activity;
   private final SyncServiceHelper syncServiceHelper;
   private final b_2 launcher;

   public TwoFactorAuthLauncher(MainActivity mainActivity, SyncServiceHelper syncServiceHelper) {
      this.activity = mainActivity;
      this.syncServiceHelper = syncServiceHelper;
      this.launcher = mainActivity.registerForActivityResult(new c_2(), result -> onLauncherResult(this, (ActivityResult) result));
   }

   private void activateDevice() {
      this.syncServiceHelper.activateDevice();
   }

   // The device is activated whatever the two-factor screen returns
   private static void onLauncherResult(TwoFactorAuthLauncher twoFactorAuthLauncher, ActivityResult result) {
      twoFactorAuthLauncher.activateDevice();
   }

   public final void launchTwoFactorEnable() {
      Intent intent = new Intent(this.activity, RequireTwoFactorAuthActivity.class);
      intent.setAction("actionTwoFactorEnable");
      // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing instance in the task
      // are closed instead of a new one being stacked.
      intent.setFlags(67108864);
      Bundle bundle = new TwoFactorAuthArgs.Builder("actionTwoFactorEnable").build().toBundle();
      // startDestination is added to the bundle after TwoFactorAuthArgs is built, not through the
      // builder. Both end up together in the intent extras.
      bundle.putString("startDestination", "forceTwoFactorAuthDestination");
      intent.putExtras(bundle);
      this.launcher.a(intent);
   }
}
