/*
 * Supplies the content behind the SFTP holder's dismiss icon wrapper; it matches the back icon
 * content except that its text comes from R.string.content_description_dismiss_action_mode.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import o0.y0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class SftpDismissIconContent implements Function2 {
   public static final SftpDismissIconContent instance = new SftpDismissIconContent();

   public final void render(Composer $composer, int $changed) {
      // The else branch runs only when the low two bits of $changed equal 2 and $composer.h()
      // returns true, and it calls $composer.K() and nothing else.
      if (($changed & 3) != 2 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(-1805579133, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSftpDialogKt.lambda$-1805579133.<anonymous> (ComposeTerminalSftpDialog.kt:252)");
         }

         y0_2.b(m0.d_2.a(k0.a_2.a.a()), l2.i_2.b(R.string.content_description_dismiss_action_mode, $composer, 6), null, 0L, $composer, 0, 12);
         if (ComposerKt.J()) {
            ComposerKt.Q();
         }
      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The changed flags arrive boxed and are unboxed through Number.intValue.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
