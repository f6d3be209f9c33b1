/*
 * Composable for the notifications navigation-icon slot. It emits y0_2.b with the content
 * description "Close", and NotificationsScreenComposables exposes it through navigationIcon().
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import k0.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.d_2;

import o0.y0_2;

final class NotificationsDismissIconSlot implements Function2 {
   public static final NotificationsDismissIconSlot INSTANCE = new NotificationsDismissIconSlot();

   NotificationsDismissIconSlot() {
   }

   public final void renderDismissIcon(Composer $composer, int $changed) {
      // The body is skipped only when the low two bits of $changed equal 2 and $composer.h()
      // returns true. For example, $changed 0 or 1 gives a value other than 2, so the icon is
      // always emitted.
      if (($changed & 3) != 2 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(-655183995, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NotificationsScreenKt.lambda$-655183995.<anonymous> (NotificationsScreen.kt:110)");
         }

         y0_2.b(d_2.a(a_2.a.a()), "Close", null, 0L, $composer, 48, 12);
         if (ComposerKt.J()) {
            ComposerKt.Q();
         }

      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.renderDismissIcon((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
