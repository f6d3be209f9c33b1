/*
 * Decides when to ask for the master password. The prompt is shown in the current screen if that
 * screen can host one, or else in a protected activity started for a result. promptIfNeeded checks
 * the lock and login state, and checkOnResume gates it on a storage flag. requestUnlockIfNeeded
 * refreshes an inactive session once and sets promptPending so it does not repeat until a result
 * or clearPromptPending resets the flag.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.MasterPasswordFlowArgs;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeProtectedActivity;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import app.di.CurrentActivityHolder;

import f.b_2;

import g.c_2;

import prompt.MasterPasswordPromptHost;

public final class MasterPasswordLauncher {
   private final MainActivity activity;
   private final TermiusStorage termiusStorage;
   private final b_2 launcher;
   /**
    * Set by requestUnlockIfNeeded, and cleared by result codes 1 or 1001 or by clearPromptPending.
    * While it is true, further requestUnlockIfNeeded calls do nothing.
    */
   private boolean promptPending;

   public MasterPasswordLauncher(MainActivity mainActivity, TermiusStorage termiusStorage) {
      this.activity = mainActivity;
      this.termiusStorage = termiusStorage;
      this.launcher = mainActivity.registerForActivityResult(new c_2(), result -> onLauncherResult(this, (ActivityResult) result));
   }

   private static void onLauncherResult(MasterPasswordLauncher masterPasswordLauncher, ActivityResult result) {
      masterPasswordLauncher.handleResultCode(result.getResultCode());
   }

   /**
    * Only codes 1 and 1001 clear the pending flag. Any other result, such as RESULT_CANCELED (0),
    * leaves it set, so requestUnlockIfNeeded stays blocked until clearPromptPending is called.
    */
   private void handleResultCode(int resultCode) {
      switch (resultCode) {
         case 1:
            this.promptPending = false;
            break;
         case 1001:
            this.promptPending = false;
      }

   }

   private void launchMasterPasswordPrompt(String username) {
      // Reuse the current screen's prompt when it can show one itself
      Activity current = CurrentActivityHolder.Companion.getCurrentActivity();
      if (current instanceof MasterPasswordPromptHost) {
         ((MasterPasswordPromptHost) current).showMasterPasswordPrompt(username);
      } else {
         Intent intent = new Intent(this.activity, NavigationPopUpWhenLargeProtectedActivity.class);
         intent.setAction("masterPasswordFlow");
         // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an existing prompt activity in the task is
         // reused instead of a new one being stacked above it.
         intent.setFlags(67108864);
         Bundle bundle = new MasterPasswordFlowArgs.Builder(username).build().toBundle();
         intent.putExtras(bundle);
         this.launcher.a(intent);
      }

   }

   public final void clearPromptPending() {
      this.promptPending = false;
   }

   public final void checkOnResume() {
      if (this.termiusStorage.shouldPromptOnResume()) {
         this.promptIfNeeded();
      }

   }

   public final void promptIfNeeded() {
      if (!TermiusApplication.isUnlocked() && this.termiusStorage.isLoggedIn()) {
         ApiKey apiKey = this.termiusStorage.getApiKey();
         String username = apiKey != null ? apiKey.getUsername() : null;
         // A missing key or a missing username becomes an empty string, so the prompt always gets
         // a non-null name. For example, with no stored key the prompt receives "".
         String promptUsername = username == null ? "" : username;
         this.launchMasterPasswordPrompt(promptUsername);
      }
   }

   public final void requestUnlockIfNeeded() {
      if (!this.promptPending && !this.termiusStorage.isSessionActive()) {
         this.termiusStorage.refreshSession();
         this.promptPending = true;
      }
   }
}
