/*
 * Supplies the content behind the SFTP holder's back icon wrapper, handing an m0.d_2 icon value
 * and the R.string.content_description_back text to y0_2.b.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import o0.y0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class SftpBackIconContent implements Function2 {
   public static final SftpBackIconContent instance = new SftpBackIconContent();

   public final void render(Composer $composer, int $changed) {
      // Worked case: $changed = 2 gives 2 & 3 = 2, so the body runs only when $composer.h() is
      // false; $changed = 0 always runs it.
      if (($changed & 3) != 2 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(107502409, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSftpDialogKt.lambda$107502409.<anonymous> (ComposeTerminalSftpDialog.kt:311)");
         }

         y0_2.b(m0.d_2.a(k0.a_2.a.a()), l2.i_2.b(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
         if (ComposerKt.J()) {
            ComposerKt.Q();
         }
      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Arguments that are not a Composer and a Number fail in these casts before render starts.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
