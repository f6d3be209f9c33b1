/*
 * Supplies the content behind the holder's second more icon wrapper; its body matches
 * SftpMoreIconContent's, with the same icon and text, and only the key -800120451 and the label
 * given to ComposerKt.R differ.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import o0.y0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class SftpSecondMoreIconContent implements Function2 {
   public static final SftpSecondMoreIconContent instance = new SftpSecondMoreIconContent();

   public final void render(Composer $composer, int $changed) {
      // $changed = 3 gives 3 & 3 = 3, not 2, so the body runs without $composer.h() being called
      // at all.
      if (($changed & 3) != 2 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(-800120451, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSftpDialogKt.lambda$-800120451.<anonymous> (ComposeTerminalSftpDialog.kt:293)");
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
