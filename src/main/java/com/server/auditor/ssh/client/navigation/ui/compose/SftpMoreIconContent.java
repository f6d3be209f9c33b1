/*
 * Supplies the content behind the SFTP holder's more icon wrapper, passing an m0.g_2 icon value
 * and the R.string.content_description_more text to y0_2.b.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import o0.y0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class SftpMoreIconContent implements Function2 {
   public static final SftpMoreIconContent instance = new SftpMoreIconContent();

   public final void render(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.h()) {
         // The key -1694413870 equals the one used for moreIconLambda in the holder, and this R
         // call sits under the same kind of ComposerKt.J() check as the Q call after the body.
         if (ComposerKt.J()) {
            ComposerKt.R(-1694413870, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSftpDialogKt.lambda$-1694413870.<anonymous> (ComposeTerminalSftpDialog.kt:235)");
         }

         y0_2.b(m0.g_2.a(k0.a_2.a.a()), l2.i_2.b(R.string.content_description_more, $composer, 6), null, 0L, $composer, 0, 12);
         if (ComposerKt.J()) {
            ComposerKt.Q();
         }
      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
