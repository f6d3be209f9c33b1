/*
 * Composable title for the notifications top bar. It reads the notifications_label string resource
 * and passes it to f3_2.b, together with the h() value taken from the object that a_2.a.b returns
 * for this composer. NotificationsScreenComposables exposes it through title().
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.a_2;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l2.i_2;

import o0.f3_2;

final class NotificationsTitleSlot implements Function2 {
   public static final NotificationsTitleSlot INSTANCE = new NotificationsTitleSlot();

   NotificationsTitleSlot() {
   }

   public final void renderTitle(Composer $composer, int $changed) {
      // Rendering is skipped only when $changed & 3 equals 2 and $composer.h() returns true. For
      // example, $changed 3 gives 3, so the title is always drawn.
      if (($changed & 3) != 2 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(1600549828, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NotificationsScreenKt.lambda$1600549828.<anonymous> (NotificationsScreen.kt:101)");
         }

         String title = i_2.b(R.string.notifications_label, $composer, 6);
         f3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, a_2.a.b($composer, 6).h(), $composer, 0, 0, 65534);
         if (ComposerKt.J()) {
            ComposerKt.Q();
         }

      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.renderTitle((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
